/*
 * Turns edits in a colour section into undoable model commands for every selected coloured
 * element. A marker change becomes a colour-mode change, and a colour pick sets the colour and
 * forces single-colour override in one compound command. The injected command factory builds one
 * mode command per element, and each command is handed to the inherited executeCommand.
 */
package app.shape.editpart.colour;

import app.editor.ui.support.EditorContext;
import app.editor.model.ColouredElement;
import app.editor.model.ColourMode;
import app.inspector.layout.ColorMode;
import app.inspector.layout.SectionMarker;
import app.property.command.ColorPresenter;

import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.graphics.RGB;

/**
 * Responds to changes in the colour section inputs.
 */
public class ColourChangeHandler extends ColorPresenter {

  private BiFunction<ColouredElement, ColourMode, Command> commandFactory;
  /**
   * Format string whose only argument is the rejected marker's text, used when changeColourMode
   * gets a marker it cannot map.
   */
  private static final String errorMessageFormat;

  static {
	String decodedResult = "";
	int i = 0;
	char[] charArray = decodedResult.toCharArray();
	// each character is processed while within bounds
	while (i < charArray.length) {
	    charArray[i] ^= 56 ^ (
	      (i % 7 == 0)
	    ? 127
	    : (i % 7 == 1)
	    ? 92
	    : (i % 7 == 2)
	    ? 15
	    : (i % 7 == 3)
	    ? 112
	    : (i % 7 == 4)
	    ? 117
	    : (i % 7 == 5)
	    ? 48
	    : 5
	    )
	    ;
	    i++;
	}
errorMessageFormat = new String(charArray).intern();
}
  
  
  /**
   * Elements and context go to the superclass; both factories must be non-null, or Eclipse's
   * Assert throws before any field is set.
   */
  public ColourChangeHandler(List elements, BiFunction<ColouredElement, ColourMode, Command> commandFactory, BiFunction colourFactory, EditorContext context) {
    super(elements, context);
    Assert.isNotNull(commandFactory);
    Assert.isNotNull(colourFactory);

    this.commandFactory = commandFactory;
    this.colourFactory = colourFactory;
  }

  @Override
  protected void changeColourMode(SectionMarker oldMarker, SectionMarker newMarker) {
    // The old marker is ignored. DEFAULT maps to the default mode, OVERRIDE maps to single-colour
    // override, and any other marker throws IllegalArgumentException.
    if (newMarker.equals(ColorMode.DEFAULT)) {
      executeMode(ColourMode.DEFAULT);
    } else if (newMarker.equals(ColorMode.OVERRIDE)) {
      executeMode(ColourMode.OVERRIDE_SINGLE_COLOUR);
    } else {
      throw new IllegalArgumentException(String.format(errorMessageFormat, String.valueOf(newMarker)));
    }
  }

  @Override
  protected void changeColour(RGB oldColour, RGB newColour) {
    CompoundCommand compound = new CompoundCommand();
    // The colour command is added before the mode switch, so a picked colour always leaves every
    // element in single-colour override mode within the same compound command.
    compound.add(createColourCommand(newColour));
    compound.add(buildModeCommand(ColourMode.OVERRIDE_SINGLE_COLOUR));
    executeCommand(compound);
  }

  private void executeMode(ColourMode mode) {
    executeCommand(buildModeCommand(mode));
  }

  private Command buildModeCommand(ColourMode mode) {
    // Builds one factory command per element in list order; with no elements the compound is
    // empty.
    CompoundCommand compound = new CompoundCommand();
    for (Iterator iterator = getElements().iterator(); iterator.hasNext();) {
      ColouredElement element = (ColouredElement) iterator.next();
      compound.add(commandFactory.apply(element, mode));
    }
    return compound;
  }
}
