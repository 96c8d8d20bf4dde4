package app.inspector.section;

import app.inspector.command.ToggleButtonCommand;
import app.model.ActionTarget;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The check button of a section and the commands behind it: a click runs one command for every
 * selected model where it is applicable, as one undoable step. Toggle handlers give the toggle
 * command and whether a model is toggled; other helpers give the command and where it applies.
 */
public abstract class ButtonHelper<T extends ActionTarget> {

	private final BasePropertySection<T> section;
	private Button button;

	protected ButtonHelper(BasePropertySection<T> section) {
		this.section = section;
	}

	/** Creates the check button, 5 pixels from the left edge, with the listener of its clicks. */
	public Control createButton(Composite parent, String text, SelectionListener listener) {
		Button created = section.getWidgetFactory().createButton(parent, text, SWT.CHECK);
		FormData data = new FormData();
		// Zero percent of the parent's width plus 5 pixels.
		data.left = new FormAttachment(0, 5);
		created.setLayoutData(data);
		created.addSelectionListener(listener);
		// Kept so that update and execute can use the button.
		attach(created);
		return created;
	}

	/** Attaches the button to the helper: its commands then carry the button's state for undo. */
	protected void attach(Control control) {
		// The control must be a Button, or the cast fails.
		button = (Button) control;
	}

	/** Checks the button when every selected model is toggled. */
	public void update() {
		// allMatch is true for no models. With the default canToggle (false), the button is
		// checked only when nothing is selected.
		button.setSelection(section.getModelAdapters().stream().allMatch(this::canToggle));
	}

	/** Runs the command of every selected model where it applies, as one undoable step. */
	public void execute(boolean forward) {
		CompoundCommand command = new CompoundCommand();
		for (T target : section.getModelAdapters()) {
			if (isApplicable(target)) {
				command.add(createCommand(target, forward));
			}
		}
		// Without an attached button the model commands still run, but no button command is added.
		if (button != null) {
			// Added last, after every model command.
			command.add(new ToggleButtonCommand(button));
		}
		// GEF does not run a compound that cannot execute, such as an empty one or one holding an
		// unexecutable command.
		section.getCommandStack().execute(command);
	}

	protected boolean isApplicable(T target) {
		return true;
	}

	protected Command createCommand(T target, boolean forward) {
		return createToggleCommand(target, forward);
	}

	protected Command createToggleCommand(T target, boolean selection) {
		// This makes the whole compound unexecutable, so a subclass that calls execute must
		// override this or createCommand.
		return UnexecutableCommand.INSTANCE;
	}

	protected boolean canToggle(T target) {
		return false;
	}
}
