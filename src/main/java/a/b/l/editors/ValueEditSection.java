package a.b.l.editors;

import app.base.command.SetPropertyCommand;
import app.core.model.util.CollectionUtil;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.model.ContainerNode;

import java.beans.PropertyChangeListener;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the number of frets of the diagram: a field, checked against the range
 * as it is typed, and an Apply button.
 */
public class ValueEditSection extends BasePropertySection<ContainerNode>
{
	/** The fewest and one past the most frets a diagram can have. */
	static final int MIN_FRETS = 1, MAX_FRETS = 37;
	/** Below this count the frets fit a standard neck. */
	static final int STANDARD_FRETS = 25;

	/** A flag of the section's edit state. */
	static final class State
	{
		private boolean set;

		void set()
		{
			this.set = true;
		}

		void clear()
		{
			this.set = false;
		}

		boolean isSet()
		{
			return this.set;
		}
	}

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		final var comp = this.createSectionClient(parent, InspectorMessages.FretsSelector_fretsLabel);
		this.textField = getWidgetFactory().createText(comp, "", SWT.BORDER);
		GridDataFactory.swtDefaults().hint(60, SWT.DEFAULT).applyTo(this.textField);
		this.applyButton = getWidgetFactory().createButton(comp, InspectorMessages.FretsAndStringSection_buttonApply, SWT.PUSH);
		this.applyButton.addListener(SWT.Selection, e -> apply());
		final var listener = new LimitedSpinnerListener(this, MIN_FRETS, MAX_FRETS);
		listener.setLimit(STANDARD_FRETS);
		this.textField.addModifyListener(listener);
	}

	private void apply()
	{
		final int count = Integer.parseInt(this.textField.getText().trim());
		final CompoundCommand cmd = new CompoundCommand();
		for (final ContainerNode model : getModelAdapters())
		{
			cmd.add(new SetPropertyCommand<>("Frets", model, count, ContainerNode::getFretCount, ContainerNode::setFretCount));
		}
		getCommandStack().execute(cmd);
		this.storedText = this.textField.getText();
		this.applyButton.setEnabled(false);
	}

	@Override
	public void refresh()
	{
		if (isUpdating())
		{
			showCount();
			this.clearUpdating();
		}
	}

	@Override
	protected PropertyChangeListener createChangeListener()
	{
		return this.changeListener;
	}

	private void showCount()
	{
		// The common count, or an empty field when the diagrams differ.
		final var count = CollectionUtil.commonValue(getModelAdapters().stream().map(ContainerNode::getFretCount).toList(), null);
		this.storedText = count == null ? "" : String.valueOf(count);
		this.textField.setText(this.storedText);
		this.applyButton.setEnabled(false);
	}

	static State getEditState(final ValueEditSection section)
	{
		return section.editState;
	}

	static State getLimitState(final ValueEditSection section)
	{
		return section.limitState;
	}

	static Text getTextField(final ValueEditSection section)
	{
		return section.textField;
	}

	static String getStoredText(final ValueEditSection section)
	{
		return section.storedText;
	}

	static Button getApplyButton(final ValueEditSection section)
	{
		return section.applyButton;
	}

	/** Shows the count again when it changes: undo, redo, Reset or a change made elsewhere. */
	private final PropertyChangeListener changeListener = e -> {
		if (ContainerNode.FRET_COUNT.equals(e.getPropertyName()))
		{
			showCount();
		}
	};
	private Text textField;
	private Button applyButton;
	private String storedText = "";
	private final State editState = new State();
	private final State limitState = new State();
}
