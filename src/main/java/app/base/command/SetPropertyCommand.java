/*
 * Wraps a getter and setter pair as an undoable GEF command on one model element, which is also
 * the command's target. The command remembers the value that was there before, so undo can put it
 * back.
 */
package app.base.command;

import app.model.ActionTarget;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Sets one property of a model element through its setter, recording the old value for undo.
 */
public class SetPropertyCommand<M extends ActionTarget, V> extends AbstractCommand {

	private final M model;
	private final V newValue;
	private final Function<M, V> getter;
	private final BiConsumer<M, V> setter;
	private V oldValue;

	public SetPropertyCommand(String label, M model, V newValue, Function<M, V> getter, BiConsumer<M, V> setter) {
		super(label, model);
		this.model = model;
		this.newValue = newValue;
		this.getter = getter;
		this.setter = setter;
	}

	@Override
	public void execute() {
		// The old value is read at execute time, not in the constructor, so undo restores what the
		// element held just before this change.
		oldValue = getter.apply(model);
		setter.accept(model, newValue);
	}

	@Override
	public void undo() {
		setter.accept(model, oldValue);
	}

	@Override
	public void redo() {
		// Redo sets the stored new value again without reading the old one a second time, since
		// undo has already put it back.
		setter.accept(model, newValue);
	}
}
