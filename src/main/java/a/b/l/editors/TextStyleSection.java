/*
 * Adapts FontPropertySection to one text element type. Subclasses supply how to read an element's
 * font and colours, and which factories build the colour commands. The defaults come from the
 * ElementType given at construction. The helper made here filters changes with the subclass's
 * filter, watches the subclass's property names and refreshes the section on each update. A colour
 * picked on either button becomes one compound command with one factory command for each selected
 * element.
 */
package a.b.l.editors;

import app.core.model.ElementType;
import app.inspector.command.ColourCommandFactory;
import app.inspector.section.ColorButtonControl;
import app.inspector.section.ContentSource;
import app.inspector.section.FontPropertySection;
import app.inspector.section.PropertyChangeFilter;
import app.inspector.section.SectionHelper;
import app.model.TextElement;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * The text style section of one text element of the diagram (its ElementType): its font, text
 * colour and background colour, whose defaults are the element type's.
 */
public abstract class TextStyleSection<T extends TextElement> extends FontPropertySection<T> {

	private final ElementType elementType;

	protected TextStyleSection(ElementType elementType) {
		this.elementType = elementType;
	}

	protected abstract ColourCommandFactory getTextColourFactory();

	protected abstract ColourCommandFactory getBackgroundColourFactory();

	protected abstract FontData getFont(T item);

	protected abstract RGB getTextColour(T item);

	protected abstract RGB getBackgroundColour(T item);

	protected abstract List getPropertyNames();

	protected abstract PropertyChangeFilter createChangeFilter();

	/**
	 * The helper is what ties model changes back to this section: without update calling refresh,
	 * undo or outside edits would not show.
	 */
	@Override
	protected SectionHelper createHelper() {
		return new SectionHelper() {
			@Override
			protected ContentSource createContentSource() {
				return null;
			}

			@Override
			protected PropertyChangeFilter createFilter() {
				return createChangeFilter();
			}

			@Override
			protected List getPropertyNames() {
				return TextStyleSection.this.getPropertyNames();
			}

			@Override
			protected void update() {
				TextStyleSection.this.refresh();
			}
		};
	}

	@Override
	protected FontData getFontData(T element) {
		return getFont(element);
	}

	/**
	 * The element is ignored here and in the other default getters, so every element of the
	 * section shares the type's defaults.
	 */
	@Override
	protected FontData getDefaultFontData(T element) {
		return elementType.getDefaultFont();
	}

	@Override
	protected RGB getForeground(T element) {
		return getTextColour(element);
	}

	@Override
	protected RGB getDefaultForeground(T element) {
		return elementType.getDefaultTextColour();
	}

	@Override
	protected RGB getBackground(T element) {
		return getBackgroundColour(element);
	}

	@Override
	protected RGB getDefaultBackground(T element) {
		return elementType.getDefaultBackgroundColour();
	}

	/**
	 * The old colour goes unused: each element's factory command gets only the new colour and the
	 * button it came from.
	 */
	@Override
	protected Command createForegroundCommand(RGB oldColour, RGB newColour) {
		return createColourCommand(getTextColourFactory(), newColour, foregroundButton);
	}

	@Override
	protected Command createBackgroundCommand(RGB oldColour, RGB newColour) {
		return createColourCommand(getBackgroundColourFactory(), newColour, backgroundButton);
	}

	/**
	 * Shared by both colour commands; with no selected elements, the compound command holds no
	 * commands.
	 */
	private Command createColourCommand(ColourCommandFactory factory, RGB colour, ColorButtonControl button) {
		CompoundCommand command = new CompoundCommand();
		for (T element : getModelAdapters()) {
			command.add(factory.createCommand(element, colour, button));
		}
		return command;
	}
}
