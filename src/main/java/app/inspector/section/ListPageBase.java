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

	private final ColorContext parent;
	private ColorButtonControl store;
	private Button button;

	/** The config is the page's; the row of a keyed colour reads nothing from it. */
	protected ListPageBase(ColorContext parent, PageConfig cfg) {
		this.parent = parent;
		parent.setContext(this);
	}

	protected abstract IntervalColorSwitcherCommandFactory createFooter();

	protected abstract IntervalColourCommandFactory createHeader();

	/** The selected diagrams. */
	public abstract List getItems();

	@Override
	public IntervalColourCommandFactory getEditModel() {
		return createHeader();
	}

	@Override
	public void createControls(FormToolkit toolkit, Composite composite) {
		store = new ColorButtonControl(composite, toolkit);
	}

	/** Shows whether the colour overrides the default. */
	@Override
	public void refresh() {
		button.setSelection(!parent.isNotOverridden());
		setVisible(button.getSelection());
	}

	@Override
	public void setVisible(boolean vis) {
		store.getControl().setVisible(vis);
	}

	/** Whether the switch shows another state than the model. */
	@Override
	public boolean isDirty() {
		return button.getSelection() == parent.isNotOverridden();
	}

	@Override
	public String getKey() {
		return parent.getKey().toString();
	}

	@Override
	public ColorButtonControl getStore() {
		return store;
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
		return parent.resolveColour((TextElement) target);
	}

	@Override
	public RGB hoverColorFor(ActionTarget target) {
		return parent.resolveSourceName((TextElement) target);
	}

	@Override
	public IPropertyChangeListener getChangeListener() {
		return null;
	}
}
