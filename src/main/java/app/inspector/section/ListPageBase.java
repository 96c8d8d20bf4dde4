package app.inspector.section;

import app.inspector.command.IntervalColorSwitcherCommandFactory;
import app.inspector.command.IntervalColourCommandFactory;
import app.model.ActionTarget;
import app.model.TextElement;

import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The row of a keyed colour (ColorContext): its override switch (the bound button) and its colour
 * button, which shows only while the colour overrides the default.
 */
public abstract class ListPageBase implements EditableHost {

	private final ColorContext context;
	private ColorButtonControl colorButton;
	private Button button;

	/** The row of a keyed colour reads nothing from the fill item. */
	protected ListPageBase(ColorContext context, FretboardFillItem fill) {
		this.context = context;
		// Registers this row as the context's page, replacing any earlier one.
		context.setPage(this);
	}

	protected abstract IntervalColorSwitcherCommandFactory getSwitcherFactory();

	protected abstract IntervalColourCommandFactory getColourFactory();

	/** The selected diagrams. */
	public abstract List getItems();

	@Override
	public IntervalColourCommandFactory getEditModel() {
		return getColourFactory();
	}

	@Override
	public void createControls(FormToolkit toolkit, Composite composite) {
		// colorButton stays null until this runs, so setVisible needs it first.
		colorButton = new ColorButtonControl(composite, toolkit);
	}

	/** Shows whether the colour overrides the default. */
	@Override
	public void refresh() {
		// bindButton must have run first, or button is null.
		button.setSelection(!context.isNotOverridden());
		// The colour button is visible exactly while the switch is on.
		setVisible(button.getSelection());
	}

	@Override
	public void setVisible(boolean visible) {
		// Only the colour button hides; the switch stays.
		colorButton.getControl().setVisible(visible);
	}

	/** Whether the switch shows another state than the model. */
	@Override
	public boolean isDirty() {
		// Example: switch on while the model is not overridden gives true == true, so the row is
		// dirty.
		return button.getSelection() == context.isNotOverridden();
	}

	@Override
	public String getKey() {
		return context.getKey().toString();
	}

	@Override
	public ColorButtonControl getColorButton() {
		return colorButton;
	}

	@Override
	public void bindButton(Button button) {
		this.button = button;
	}

	@Override
	public Button getButton() {
		return button;
	}

	/** Ignored; the key is the label. */
	@Override
	public void setLabel(String title) {
	}

	@Override
	public RGB colorFor(ActionTarget target) {
		// The target must be a TextElement, or the cast throws.
		return context.resolveColour((TextElement) target);
	}

	@Override
	public RGB hoverColorFor(ActionTarget target) {
		// The hover shows the default colour the element falls back to.
		return context.resolveSourceColour((TextElement) target);
	}

	@Override
	public IPropertyChangeListener getChangeListener() {
		// Null, because this row has no change listener.
		return null;
	}
}
