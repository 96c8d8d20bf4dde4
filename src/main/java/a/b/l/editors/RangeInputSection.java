package a.b.l.editors;

import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.model.ContainerNode;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the octaves a diagram shows, entered as numbers and ranges ("1-3,5").
 */
public class RangeInputSection extends BasePropertySection<ContainerNode>
{
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		final var comp = this.createSectionClient(parent, "Octaves");
		this.rangeText = getWidgetFactory().createText(comp, "", SWT.BORDER);
		GridDataFactory.swtDefaults().hint(120, SWT.DEFAULT).applyTo(this.rangeText);
		final Button apply = getWidgetFactory().createButton(comp, InspectorMessages.SectionEntry_buttonApplyText, SWT.PUSH);
		apply.addSelectionListener(new ParseRangesListener(this));
	}

	@Override
	public void refresh()
	{
		if (isUpdating())
		{
			showOctaves();
			this.clearUpdating();
		}
	}

	@Override
	protected PropertyChangeListener createChangeListener()
	{
		return this.changeListener;
	}

	private void showOctaves()
	{
		// The octaves of the first diagram, as a comma separated list.
		this.rangeText.setText(getModelAdapters().stream().findFirst()
				.map(model -> Arrays.stream(model.getOctaves()).sorted().map(String::valueOf).collect(Collectors.joining(",")))
				.orElse(""));
	}

	static Text getRangeText(final RangeInputSection section)
	{
		return section.rangeText;
	}

	/** Shows the octaves again when they change: undo, redo, Reset or a change made elsewhere. */
	private final PropertyChangeListener changeListener = e -> {
		if (ContainerNode.OCTAVES.equals(e.getPropertyName()))
		{
			showOctaves();
		}
	};
	private Text rangeText;
}
