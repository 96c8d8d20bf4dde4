package app.inspector.command;

import app.base.property.state.ModelPropertyState;
import app.inspector.section.ColorButtonControl;
import app.inspector.section.UiPlugin;
import app.inspector.section.BasePropertySection;
import app.model.ColorTarget;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;

/**
 * Executes a PreferenceCommand and applies a color to the appropriate button
 * 
 * 
 */

public class PreferenceColorCommand extends ColourCommand {

	/** The prefix. */
	private final String prefix;

	/** The source. */
	private final ModelPropertyState source;

	/**
	 * Instantiates a new preference color command.
	 * 
	 * @param modelPropertyState
	 *            the model property state
	 * @param colorTarget
	 *            the color target
	 * @param color
	 *            the color
	 * @param button
	 *            the button
	 * @param colorBufferPrefix
	 *            the color buffer prefix
	 */
	public PreferenceColorCommand(ModelPropertyState modelPropertyState, ColorTarget colorTarget, RGB color, ColorButtonControl button, String colorBufferPrefix) {
		// The name is always empty; the colour is stored in the property state under the prefix,
		// not on a model node.
		super("", colorTarget, color, button);
		this.source = modelPropertyState;
		this.prefix = colorBufferPrefix;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute() {
		// Only the button changes here; the model is not written. A null saved colour means
		// "default".
		oldColour = readColor();
		applyColour(newColour);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undo() {
		// May pass null when the earlier value was unset or the default.
		applyColour(oldColour);
	}

	/** A null old colour is the default, which undo gives back too. */
	@Override
	public boolean canUndo() {
		return true;
	}

	/**
	 * Apply colour.
	 * 
	 * @param rgbColor
	 *            the rgb color
	 */
	@Override
	protected void applyColour(RGB rgbColor) {
		// Undo to the default (null) leaves the button to the section, which shows the default,
		// and recalls no colour.
		if (rgbColor == null) {
			return;
		}
		super.applyColour(rgbColor);
		// Every applied colour, on undo as well, is pushed into the recent-colours slots.
		pushRecentColor(rgbColor);
	}

	/**
	 * Read color.
	 * 
	 * @return the rgb
	 */
	protected final RGB readColor() {
		final Object value = source.getValue(this.prefix);

		// Both an unset value and the DEFAULT_VALUE marker give null, meaning no explicit colour.
		if (value == null) {
			return null;
		} else if (value.equals(ModelPropertyState.DEFAULT_VALUE)) {
			/** Default color. pick up default value */
			return null;
		}
		// Any other stored value is assumed to be an RGB; anything else throws ClassCastException.
		return (RGB) value;
	}

	/**
	 * Push recent color.
	 * 
	 * @param selectedColor
	 *            the selected color
	 */
	protected void pushRecentColor(RGB selectedColor) {
		// Read once at the start, so the value written back at the end is the flag as it was on
		// entry.
		final boolean unsuppressed = ColourCommand.isUnsuppressed();
		final IPreferenceStore preferenceStore = UiPlugin.getDefault().getPreferenceStore();
		RGB colorPreference;
		final List<RGB> rgbList = new ArrayList<RGB>();
		// Reads slots 5 down to 1, so a colour in any slot is not stored again.
		for (int i = 5; i > 0; --i) {
			colorPreference = PreferenceConverter.getColor(preferenceStore, this.prefix + i);
			// Unless the flag is set, duplicate colours are collected only once.
			if ((colorPreference != null) && (!rgbList.contains(colorPreference) || unsuppressed)) {
				rgbList.add(colorPreference);
			}
		}
		/** if the selected color is not present in the rgbList */
		if (!rgbList.contains(selectedColor)) {
			// shift the stored colors down by one slot
			for (int j = 5; j > 1; j--) {
				final String slotKey = this.prefix + j;
				final String currentPrefix = this.prefix + (j - 1);
				// With the flag set, empty slots are copied too, so blanks move down along with
				// the colours.
				if ((!preferenceStore.getString(currentPrefix).isEmpty()) || (unsuppressed)) {
					preferenceStore.setValue(slotKey, preferenceStore.getString(currentPrefix));
				} else {
					continue;
				}
			}
			/** Finally set the selected color at the first slot (i.e 1)*/
			PreferenceConverter.setValue(preferenceStore, this.prefix + 1, selectedColor);
		}
		// While the section's init check is non-zero, the suppression flag is left unchanged.
		if (BasePropertySection.getInitCheck() != 0) {
			return;
		}
		ColourCommand.setSuppressed(!unsuppressed);
	}
}
