package app.inspector.section;

import app.base.property.state.ModelPropertyState;
import app.model.TextElement;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.function.Consumer;

/**
 * Binds a section to the property state of its first selected element: when attached it hands the
 * state to the change listener (the section's command factories) and then to the update, and it
 * runs the update again on each change of the element, so the section shows the model after every
 * command, undo and redo.
 */
public class PartModelBinding implements PropertyChangeListener {

	/**
	 * Commands and the controls go through this one section's models.
	 */
	private final BasePropertySection<?> section;
	private final Consumer<ModelPropertyState> update;
	/**
	 * Does nothing until onChange sets a listener, so attach can run without one.
	 */
	private Consumer<ModelPropertyState> change = state -> {
	};
	private TextElement element;
	private ModelPropertyState state;

	public PartModelBinding(BasePropertySection<?> section, Consumer<ModelPropertyState> update) {
		this.section = section;
		this.update = update;
	}

	public PartModelBinding onChange(Consumer<ModelPropertyState> listener) {
		change = listener;
		return this;
	}

	public void attach() {
		// Detaching first keeps the binding on at most one element, and never registered twice.
		detach();
		List<?> models = section.getModelAdapters();
		// Only the first selected model is bound; with none, both consumers get a null state.
		element = models.isEmpty() ? null : (TextElement) models.get(0);
		if (element != null) {
			state = element.getPropertyState();
			element.addPropertyChangeListener(this);
		}
		// The change listener runs first, so the command factories hold the new state before the
		// controls are updated.
		change.accept(state);
		update.accept(state);
	}

	public void detach() {
		if (element != null) {
			element.removePropertyChangeListener(this);
		}
		element = null;
		state = null;
	}

	/** The property state of the bound element; null while none is bound. */
	public ModelPropertyState getState() {
		return state;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// The event itself is not read; the update gets the state taken when attaching.
		update.accept(state);
	}

	/** The state that the section's commands are made with: the bound element's. */
	public ModelPropertyState getCommandState() {
		return state;
	}

	/** The state that the section's controls show: the bound element's. */
	public ModelPropertyState getViewState() {
		return state;
	}
}
