package app.ui.spinner;

import app.core.layout.command.Dimension2;
import app.core.model.PropertyModel;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Element bounds: width and height spinners over the selected elements, an aspect-ratio check box
 * that keeps their ratio while one changes, and an Apply button that applies both in one step.
 */
public class SectionHost extends BasePropertySection<PropertyModel> {

	private static final int LABEL_WIDTH = 100;

	private AbstractSpinnerSection minimumSection;
	private AbstractSpinnerSection maximumSection;
	private Button button;
	private boolean propagating;
	private final PropertyChangeListener listener = e -> {
		minimumSection.onPropertyChanged(e);
		maximumSection.onPropertyChanged(e);
	};

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		Composite client = createSectionClient(parent, InspectorMessages.AbstractElementBoundsSection_title);
		minimumSection = new MinimumSpinnerSection(this, this, client,
				InspectorMessages.MoveableElementWidthSection_customWidthLabel, LABEL_WIDTH, Dimension2.WIDTH);
		maximumSection = new MaximumSpinnerSection(this, this, client,
				InspectorMessages.MoveableElementHeightSection_customHeightLabel, LABEL_WIDTH, Dimension2.HEIGHT);
		Button aspectRatio = getWidgetFactory().createButton(client, InspectorMessages.ElementBoundsSection_aspectRatio, SWT.CHECK);
		aspectRatio.addSelectionListener(new EnableSelectionAdapter(this));
		button = getWidgetFactory().createButton(client, InspectorMessages.AbstractElementBoundsSection_buttonApplyText, SWT.PUSH);
		button.setToolTipText(InspectorMessages.AbstractElementBoundsSection_buttonApplyTooltip);
		button.addSelectionListener(new ResetSelectionAdapter(this));
	}

	@Override
	public void refresh() {
		minimumSection.refresh();
		maximumSection.refresh();
		button.setEnabled(false);
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		return listener;
	}

	List getModels() {
		return getModelAdapters();
	}

	boolean isPropagating() {
		return propagating;
	}

	static void setEnabled(SectionHost host, boolean propagating) {
		host.propagating = propagating;
	}

	static Button getButton(SectionHost host) {
		return host.button;
	}

	static AbstractSpinnerSection getMinimumSection(SectionHost host) {
		return host.minimumSection;
	}

	static AbstractSpinnerSection getMaximumSection(SectionHost host) {
		return host.maximumSection;
	}

	/** Applies both spinners' values as one undoable step. */
	static void reset(SectionHost host) {
		CompoundCommand command = new CompoundCommand();
		host.minimumSection.createCommands().forEach(c -> command.add((Command) c));
		host.maximumSection.createCommands().forEach(c -> command.add((Command) c));
		host.getCommandStack().execute(command);
	}
}
