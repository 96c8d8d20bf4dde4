/*
 * Pairs each editable bound, width or height, with its command label and the PropertyModel
 * accessors that PropertyCommand passes to its base command and reads in canExecute.
 */
package app.core.layout.command;

import app.core.model.PropertyModel;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The dimension of an element's bounds that a spinner edits.
 */
public enum Dimension2 {
	WIDTH("Width", PropertyModel::getWidth, PropertyModel::setWidth),
	HEIGHT("Height", PropertyModel::getHeight, PropertyModel::setHeight);

	final String label;
	/**
	 * Package-private, so PropertyCommand in this package can use them directly.
	 */
	final Function<PropertyModel, Integer> getter;
	final BiConsumer<PropertyModel, Integer> setter;

	Dimension2(String label, Function<PropertyModel, Integer> getter, BiConsumer<PropertyModel, Integer> setter) {
		this.label = label;
		this.getter = getter;
		this.setter = setter;
	}
}
