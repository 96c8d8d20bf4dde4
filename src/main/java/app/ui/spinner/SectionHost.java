/*
 * Builds a titled bounds section holding a width and a height spinner section over the selected
 * models, a check box and an Apply push button. Model property changes reach both spinners through
 * one shared listener, and refresh reloads both and disables the button. Package helper classes
 * reach the section's private state through the static accessors, and apply runs both spinners'
 * commands as one step.
 */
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

	private AbstractSpinnerSection widthSection;
	private AbstractSpinnerSection heightSection;
	private Button button;
	private boolean propagating;
	/**
	 * Made once, so every call of createChangeListener returns this same instance; each event goes
	 * to the width section first, then the height section.
	 */
	private final PropertyChangeListener listener = e -> {
		widthSection.onPropertyChanged(e);
		heightSection.onPropertyChanged(e);
	};

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		// Both spinners, the check box and the button are created in this client, so they sit
		// under the section title.
		Composite client = createSectionClient(parent, InspectorMessages.AbstractElementBoundsSection_title);
		widthSection = new MinimumSpinnerSection(this, this, client,
				InspectorMessages.MoveableElementWidthSection_customWidthLabel, LABEL_WIDTH, Dimension2.WIDTH);
		heightSection = new MaximumSpinnerSection(this, this, client,
				InspectorMessages.MoveableElementHeightSection_customHeightLabel, LABEL_WIDTH, Dimension2.HEIGHT);
		Button aspectRatio = getWidgetFactory().createButton(client, InspectorMessages.ElementBoundsSection_aspectRatio, SWT.CHECK);
		aspectRatio.addSelectionListener(new EnableSelectionAdapter(this));
		button = getWidgetFactory().createButton(client, InspectorMessages.AbstractElementBoundsSection_buttonApplyText, SWT.PUSH);
		button.setToolTipText(InspectorMessages.AbstractElementBoundsSection_buttonApplyTooltip);
		button.addSelectionListener(new ResetSelectionAdapter(this));
	}

	@Override
	public void refresh() {
		widthSection.refresh();
		heightSection.refresh();
		// Every refresh turns the button off again, whatever state it had before the spinners were
		// reloaded.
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

	/**
	 * These static accessors give the package's adapter classes the section's private fields
	 * without adding instance accessors for them.
	 */
	static void setPropagating(SectionHost host, boolean propagating) {
		host.propagating = propagating;
	}

	static Button getButton(SectionHost host) {
		return host.button;
	}

	static AbstractSpinnerSection getWidthSection(SectionHost host) {
		return host.widthSection;
	}

	static AbstractSpinnerSection getHeightSection(SectionHost host) {
		return host.heightSection;
	}

	/** Applies both spinners' values as one undoable step. */
	static void apply(SectionHost host) {
		CompoundCommand command = new CompoundCommand();
		// Width commands go in before height commands, so they run first and, since a compound
		// undoes in reverse, are undone last.
		host.widthSection.createCommands().forEach(c -> command.add((Command) c));
		host.heightSection.createCommands().forEach(c -> command.add((Command) c));
		// A single stack entry means one undo reverts both dimensions; an empty compound cannot
		// execute, so the stack skips it.
		host.getCommandStack().execute(command);
	}
}
