package app.inspector.colours;

import app.inspector.InspectorMessages;
import app.inspector.command.TextColorSwitcherCommandFactory;
import app.inspector.command.TextColourKeys;
import app.model.ColorTarget;
import app.model.TextElement;
import app.properties.section.SectionCommand;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The highlight colour row: besides its colour button, a switch between the default colour (off)
 * and the element's own (on), which runs the row's switcher command.
 */
class HighlightColourRow extends FontColourRow {

	private final TextColorSwitcherCommandFactory switcher;
	private Button switchButton;

	HighlightColourRow(TextElementColoursSection section, String label, TextColourKeys factory,
			TextColorSwitcherCommandFactory switcher) {
		super(section, label, factory);
		this.switcher = switcher;
	}

	@Override
	public void createControls(Composite parent, FormToolkit toolkit) {
		super.createControls(parent, toolkit);
		// The switch joins the row's control after the parent's controls, so it comes after the
		// colour button.
		switchButton = toolkit.createButton(getControl(), null, SWT.TOGGLE);
		switchButton.setToolTipText(InspectorMessages.AbstractTextColoursSection_switchButtonTooltip);
		switchButton.addListener(SWT.Selection, e -> {
			// The switcher gets the negation of the switch's selection at the time of the click.
			TextElementColoursSection.execute(section,
					new SectionCommand(switcher.createCommand(getTarget(), !switchButton.getSelection())));
			// where the command changed nothing, the switch goes back to the element's state
			updateState(true);
		});
	}

	@Override
	public RGB getColour(ColorTarget target) {
		return ((TextElement) target).getHighlightColour();
	}

	@Override
	public RGB getDefaultColour(ColorTarget target) {
		// The default highlight colour is white, a new RGB on each call.
		return new RGB(255, 255, 255);
	}

	@Override
	public void updateState(boolean selection) {
		// Needs createControls to have run first: switchButton is set only there. A false
		// selection leaves the switch as it is.
		if (selection) {
			// On, with the on text, where the element has its own (non-null) colour; off
			// otherwise.
			boolean own = getColour(getTarget()) != null;
			switchButton.setSelection(own);
			switchButton.setText(own ? InspectorMessages.AbstractTextColoursSection_switchButtonOnText
					: InspectorMessages.AbstractTextColoursSection_switchButtonOffText);
		}
	}
}
