package app.ui.section;

import app.inspector.command.ColourCommandFactory;
import app.inspector.section.ColorButtonControl;
import app.inspector.section.DetailHost;
import app.model.ActionTarget;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A colour of the diagram, shown on a colour button and set through its factory: the item shows
 * resolveSourceColour of an element, and resolveSource as its hover colour.
 */
public abstract class BaseColorProvider<T> implements DetailHost {

	private final String key;
	private final ColourCommandFactory factory;
	/**
	 * Null until createControls runs.
	 */
	private ColorButtonControl colorButton;
	/**
	 * Null until bindButton is called.
	 */
	private Button button;

	protected BaseColorProvider(String key, ColourCommandFactory factory) {
		this.key = key;
		this.factory = factory;
	}

	public abstract RGB resolveSourceColour(T instance);

	public abstract RGB resolveSource(T instance);

	@Override
	public void createControls(FormToolkit toolkit, Composite parent) {
		colorButton = new ColorButtonControl(parent, toolkit);
	}

	/** Nothing to refresh here: the colour is shown through colorFor. */
	@Override
	public void refresh() {
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public ColourCommandFactory getDetailModel() {
		return factory;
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

	@SuppressWarnings("unchecked")
	@Override
	public RGB colorFor(ActionTarget target) {
		// The cast is unchecked: a target that is not a T fails with ClassCastException only once
		// the subclass's method gets it.
		return resolveSourceColour((T) target);
	}

	@SuppressWarnings("unchecked")
	@Override
	public RGB hoverColorFor(ActionTarget target) {
		// Same unchecked cast as colorFor.
		return resolveSource((T) target);
	}

	@Override
	public IPropertyChangeListener getChangeListener() {
		// No listener: the provider does not react to model changes itself.
		return null;
	}
}
