package app.inspector.section;

import app.model.BackgroundStyle;
import app.model.Mode;
import app.model.TextElement;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Applies the changes of a {@link ChoiceSection} to every selected diagram, as one command: a new
 * {@link Mode} sets the background style, a new text sets the texture.
 */
public class SelectionHandler implements IPropertyChangeListener {

	private final PageStore store;
	private final ChoiceSection choice;

	SelectionHandler(PageStore store, ChoiceSection choice) {
		this.store = store;
		this.choice = choice;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// One compound, so a single undo reverts every selected diagram.
		CompoundCommand command = new CompoundCommand();
		for (Object item : PageStore.items(store)) {
			// Every item must be a TextElement, else the cast throws ClassCastException.
			TextElement target = (TextElement) item;
			if (event.getNewValue() instanceof Mode) {
				// The Mode's name must match a BackgroundStyle constant, else valueOf throws
				// IllegalArgumentException.
				BackgroundStyle style = BackgroundStyle.valueOf(((Mode) event.getNewValue()).name());
				command.add(choice.getBackgroundFactory().createBackgroundCommand(target, style));
			} else {
				// Any other value is taken as the texture text and must be a String.
				command.add(choice.getTextureFactory().createTextureCommand(target, (String) event.getNewValue(),
						choice.getControlHolder()));
			}
		}
		// With no items the compound is empty, and the stack does not run a command that cannot
		// execute.
		store.getCommandStack().execute(command);
	}
}
