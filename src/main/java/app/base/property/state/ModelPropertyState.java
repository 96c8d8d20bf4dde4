package app.base.property.state;

import app.base.command.SetPropertyCommand;
import app.model.ActionTarget;
import app.model.BooleanState;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.gef.commands.Command;

/**
 * The properties of one model element as the inspector sees them, by key: each one's value and
 * state, and the undoable command that sets it through the element's setter.
 */
public class ModelPropertyState {

	private enum Marker {
		EDITABLE, UNDEFINED, ENABLED, DEFAULT_VALUE
	}

	/** The state of a property that the element has: it can be set. */
	public static final Object EDITABLE = Marker.EDITABLE;
	/** The state, status and value of a property that the element does not have. */
	public static final Object UNDEFINED = Marker.UNDEFINED;
	/** The status of a property whose controls are enabled. */
	public static final Object ENABLED = Marker.ENABLED;
	/** The value of a property that has no value of its own, so its default applies. */
	public static final Object DEFAULT_VALUE = Marker.DEFAULT_VALUE;

	private record Property(Class<?> type, Supplier<?> getter, Consumer<Object> setter) {
	}

	private final ActionTarget model;
	private final Map<String, Property> properties = new HashMap<>();

	public ModelPropertyState(ActionTarget model) {
		this.model = model;
	}

	/** Gives the element a property under the key, read and set by its getter and setter. */
	public <V> ModelPropertyState define(String key, Class<V> type, Supplier<V> getter, Consumer<V> setter) {
		properties.put(key, new Property(type, getter, value -> setter.accept(type.cast(value))));
		return this;
	}

	public Object getValue(String key) {
		Property property = properties.get(key);
		if (property == null) {
			return UNDEFINED;
		}
		Object value = property.getter().get();
		return value == null ? DEFAULT_VALUE : value;
	}

	public Object getState(String key) {
		return properties.containsKey(key) ? EDITABLE : UNDEFINED;
	}

	public Object getStatus(String key) {
		return properties.containsKey(key) ? ENABLED : UNDEFINED;
	}

	/**
	 * The command that sets the property to a value as a switch gives it (a BooleanState sets the
	 * Boolean it stands for).
	 */
	public Optional<Command> createPropertyCommand(String key, Object value, String label) {
		return createSetCommand(key, value instanceof BooleanState ? (Object) (value == BooleanState.TRUE) : value, label);
	}

	/** The command that sets the property to the value; none where the element has no such property of the value's type. */
	public Optional<Command> createSetCommand(String key, Object value, String label) {
		Property property = properties.get(key);
		if (property == null || !property.type().isInstance(value)) {
			return Optional.empty();
		}
		return Optional.of(new SetPropertyCommand<ActionTarget, Object>(label, model, value, m -> property.getter().get(),
				(m, v) -> property.setter().accept(v)));
	}
}
