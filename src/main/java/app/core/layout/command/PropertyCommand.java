package app.core.layout.command;

import app.base.command.SetPropertyCommand;
import app.core.model.PropertyModel;

/**
 * Sets one dimension of an element's bounds; it can execute only where it changes the value.
 */
public class PropertyCommand extends SetPropertyCommand<PropertyModel, Integer> {

	private final PropertyModel model;
	private final int value;
	private final Dimension2 dimension;

	public PropertyCommand(PropertyModel model, int value, Dimension2 dimension) {
		// The fields repeat what the superclass is given, so that canExecute can read them.
		super(dimension.label, model, value, dimension.getter, dimension.setter);
		this.model = model;
		this.value = value;
		this.dimension = dimension;
	}

	@Override
	public boolean canExecute() {
		// An int comparison. With a width of 100 and a value of 100, the command cannot execute.
		return getValue(dimension, model) != value;
	}

	public static int getValue(Dimension2 dimension, PropertyModel model) {
		return dimension.getter.apply(model);
	}
}
