package app.property.command;

import app.editor.ui.support.EditorContext;
import app.inspector.layout.ColorMode;
import app.inspector.layout.SectionMarker;

import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.graphics.RGB;

/**
 * Turns the choices of a colour chooser into commands on its elements, executed in the editor:
 * the colour factory makes one element's command for a colour (null for the default colour).
 * Subclasses change what the two change hooks do.
 */
public class ColorPresenter {

	private List elements;
	/**
	 * Called with an element and a colour, and must return a Command; null means the default
	 * colour.
	 */
	protected BiFunction colourFactory;
	private final EditorContext context;
	/**
	 * Null until updateColor is called, so a marker change before that sends null.
	 */
	private RGB color;

	public ColorPresenter(List elements, BiFunction colourFactory, EditorContext context) {
		this.elements = elements;
		this.colourFactory = colourFactory;
		this.context = context;
	}

	protected ColorPresenter(List elements, EditorContext context) {
		// Leaves the factory null: a subclass must set colourFactory or override
		// createColourCommand before any change.
		this(elements, null, context);
	}

	public List getElements() {
		return elements;
	}

	public void setElements(List elements) {
		this.elements = elements;
	}

	/** The colour the chooser shows, which the override marker gives every element. */
	public void updateColor(RGB rgb) {
		color = rgb;
	}

	/** The chooser's marker was chosen by the user. */
	public void markerChanged(SectionMarker oldMarker, SectionMarker newMarker) {
		changeColourMode(oldMarker, newMarker);
	}

	/** The chooser's colour was chosen by the user. */
	public void colorChanged(RGB oldColour, RGB newColour) {
		changeColour(oldColour, newColour);
	}

	protected void changeColourMode(SectionMarker oldMarker, SectionMarker newMarker) {
		// Choosing DEFAULT sends null; any other marker gives every element the shown colour, so
		// updateColor must keep it current.
		executeCommand(createColourCommand(ColorMode.DEFAULT.equals(newMarker) ? null : color));
	}

	protected void changeColour(RGB oldColour, RGB newColour) {
		executeCommand(createColourCommand(newColour));
	}

	protected Command createColourCommand(RGB rgb) {
		// One compound over all elements, so a change is one step; an empty element list gives an
		// empty compound.
		CompoundCommand command = new CompoundCommand();
		for (Object element : elements) {
			command.add((Command) colourFactory.apply(element, rgb));
		}
		return command;
	}

	protected void executeCommand(Command command) {
		context.execute(command);
	}
}
