package app.inspector.section;

import app.inspector.InspectorMessages;
import app.model.TextElement;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The text style of the selected text elements: a font button (font dialog), bold and italic
 * toggles, a reset to the defaults, and text and background colour buttons. The first selected
 * element supplies the values shown; each change applies to every selected element in one command.
 */
public abstract class FontPropertySection<T extends TextElement> extends BasePropertySection<T> {

	private Composite composite;
	protected Button fontButton;
	protected Button boldButton;
	protected Button italicButton;
	protected Button resetButton;
	protected ColorButtonControl foregroundButton;
	protected ColorButtonControl backgroundButton;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		composite = getWidgetFactory().createComposite(parent);
		// The buttons flow in one row and wrap when space runs out.
		composite.setLayout(new RowLayout());
		fontButton = createButton(InspectorMessages.AbstractFontSection_buttonFontText, InspectorMessages.AbstractFontSection_buttonFontTooltip);
		fontButton.addSelectionListener(new FontDialogListener(this));
		boldButton = createButton(InspectorMessages.AbstractFontSection_buttonBoldText, InspectorMessages.AbstractFontSection_buttonBoldTooltip);
		boldButton.addSelectionListener(new StyleToggleListener(this, SWT.BOLD));
		italicButton = createButton(InspectorMessages.AbstractFontSection_buttonItalicText, InspectorMessages.AbstractFontSection_buttonItalicTooltip);
		italicButton.addSelectionListener(new StyleToggleListener(this, SWT.ITALIC));
		resetButton = createButton(InspectorMessages.AbstractFontSection_buttonResetText, InspectorMessages.AbstractFontSection_buttonResetTooltip);
		resetButton.addSelectionListener(new ColorSelectionListener(this));
		// The colour buttons are made after the push buttons, so they come last in the composite's
		// children.
		foregroundButton = createColorButton(InspectorMessages.AbstractFontSection_buttonForegroundColourTooltip, this::getForeground,
				this::createForegroundCommand);
		backgroundButton = createColorButton(InspectorMessages.AbstractFontSection_buttonBackgroundColourTooltip, this::getBackground,
				this::createBackgroundCommand);
	}

	private Button createButton(String text, String tooltip) {
		Button button = getWidgetFactory().createButton(composite, text, SWT.PUSH);
		button.setToolTipText(tooltip);
		return button;
	}

	/** A colour button whose chosen colour goes to every selected element through one command. */
	private ColorButtonControl createColorButton(String tooltip, Function<T, RGB> current, BiFunction<RGB, RGB, Command> commands) {
		ColorButtonControl control = new ColorButtonControl(composite, getWidgetFactory());
		control.getButton().setToolTipText(tooltip);
		// The old colour passed to the command is the first element's, even when other elements
		// differ. An empty selection makes get(0) throw.
		control.addColorListener(rgb -> getCommandStack().execute(commands.apply(current.apply(getModelAdapters().get(0)), rgb)));
		return control;
	}

	/** Shows the first element's colours; the controls are enabled only while its element is shown. */
	@Override
	public void refresh() {
		// Needs a non-empty selection, or get(0) throws.
		T first = getModelAdapters().get(0);
		for (Control control : composite.getChildren()) {
			// Every child, colour buttons included, is enabled or disabled together, depending
			// only on the first element.
			control.setEnabled(isElementShown(first));
		}
		// setColor builds a new swatch image on every refresh.
		foregroundButton.setColor(getForeground(first));
		backgroundButton.setColor(getBackground(first));
	}

	/**
	 * A raw list for the static helpers below.
	 */
	List getSelectedElements() {
		return getModelAdapters();
	}

	static Composite getComposite(FontPropertySection section) {
		return section.composite;
	}

	/** Sets the font on every selected element, in one command. */
	static CompoundCommand createCompoundFontCommand(FontPropertySection section, FontData fontData) {
		// One compound, so a single undo restores the font on every element. An empty selection
		// gives an empty compound, which GEF does not execute.
		CompoundCommand command = new CompoundCommand();
		for (Object element : section.getSelectedElements()) {
			// Every selected element must be a TextElement, or the cast throws.
			command.add(section.createFontCommand((TextElement) element, fontData));
		}
		return command;
	}

	protected abstract boolean isElementShown(T element);

	protected abstract FontData getFontData(T element);

	protected abstract FontData getDefaultFontData(T element);

	protected abstract RGB getForeground(T element);

	protected abstract RGB getDefaultForeground(T element);

	protected abstract RGB getBackground(T element);

	protected abstract RGB getDefaultBackground(T element);

	protected abstract Command createFontCommand(T element, FontData fontData);

	/** Sets the text colour on every selected element. */
	protected abstract Command createForegroundCommand(RGB oldColour, RGB newColour);

	/** Sets the background colour on every selected element. */
	protected abstract Command createBackgroundCommand(RGB oldColour, RGB newColour);
}
