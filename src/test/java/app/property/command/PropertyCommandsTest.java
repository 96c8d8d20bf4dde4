/*
 * Tests the property change commands that turn field editor reports into undoable commands over
 * several items. Two factories build the command for each item: WIDTH sets a test diagram's width
 * from a custom size, and TITLE sets title visibility. The test feeds editor events into simple,
 * change, list and conditional commands and checks both diagrams after execute and undo. It also
 * checks the errors that list and simple commands raise.
 */
package app.property.command;

import static org.junit.jupiter.api.Assertions.*;

import a.b.l.f.entries.PropertyEntryFactory;
import app.base.command.SetPropertyCommand;
import app.core.layout.size.CustomSize;
import app.core.layout.size.CustomSizeControl;
import app.inspector.layout.BaseFieldEditor;
import app.inspector.section.CommandContext;
import app.model.ColorElement;
import app.model.ContainerNode;
import app.test.SectionFixture;

import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PropertyCommandsTest {

	/** A diagram with a line width, as a line style section would edit it. */
	static class Diagram extends ContainerNode {
		/**
		 * The width is an Object that starts at 1f, so assertions compare it with boxed floats.
		 */
		Object width = 1f;

		void setWidth(Object width) {
			// The old value is read before the assignment inside the argument list, so the event
			// carries old and then new.
			firePropertyChange("width", this.width, this.width = width);
		}
	}

	/**
	 * A raw BiFunction: the item and the value are cast inside, and the value is a custom size
	 * whose getValue becomes the width.
	 */
	private static final BiFunction WIDTH = (item, size) -> new SetPropertyCommand<>("Width", (Diagram) item,
			((CustomSize) size).getValue(), diagram -> diagram.width, Diagram::setWidth);
	private static final BiFunction TITLE = (item, visible) -> new SetPropertyCommand<>("Title", (ContainerNode) item,
			(Boolean) visible, ContainerNode::isTitleVisible, ContainerNode::setTitleVisible);

	private final SectionFixture host = new SectionFixture();
	private final TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
	/**
	 * The context hands every command the fixture's stack.
	 */
	private final CommandContext context = () -> host.stack;
	private final Diagram first = new Diagram();
	private final Diagram second = new Diagram();

	@AfterEach
	void close() {
		host.close();
		factory.dispose();
	}

	/** The controls (label, use-value check, spinner) of a field editor that reports to the listener. */
	private Control[] field(PropertyChangeCommand listener) {
		Composite row = new Composite(host.shell, SWT.NONE);
		// The editor is built in a fresh row, so the row's children are exactly its controls.
		new BaseFieldEditor("Width", row, factory, null).setPropertyChangeListener(listener);
		return row.getChildren();
	}

	private static void commit(Control[] field, int selection) {
		((Spinner) field[2]).setSelection(selection);
		Event event = new Event();
		event.keyCode = SWT.CR;
		field[2].notifyListeners(SWT.KeyDown, event);
	}

	private void assertBoth(Object width, boolean title) {
		// One list checks all four properties, since both diagrams are expected to hold the same
		// values.
		assertEquals(List.of(width, title, width, title), List.of(first.width, first.isTitleVisible(), second.width, second.isTitleVisible()));
	}

	@Test
	void entryChangesBecomeOneUndoableCommandOverTheItems() {
		Composite row = new Composite(host.shell, SWT.NONE);
		PropertyEntryFactory.createShadowTextEntry(row, factory).setPropertyChangeListener(new SimplePropertyCommand(List.of(first, second), "shadow", TITLE, context));
		first.setTitleVisible(false);
		second.setTitleVisible(false);
		// Clicking the shadow entry runs TITLE on both diagrams, and one undo reverts both.
		SectionFixture.click((Button) row.getChildren()[0]);
		assertBoth(1f, true);
		host.stack.undo();
		assertBoth(1f, false);

		PropertyChangeCommand command = new PropertyChangeCommand(List.of(first, second), "value", WIDTH, "useValue", TITLE, context);
		Control[] field = field(command);
		// Committing 3 reports the value property, which runs WIDTH on both diagrams.
		commit(field, 3);
		assertBoth(3f, false);
		host.stack.undo();
		assertBoth(1f, false);

		// the check adds the value command when turned on only where enabled, when turned off only where exclusive
		Button check = (Button) field[1];
		// With neither flag set, ticking and then unticking adds no width command. Once enabled,
		// ticking sets the width to 3 along with the title. Once exclusive with value 5, unticking
		// sets 5 and hides the title.
		SectionFixture.click(check);
		SectionFixture.click(check);
		assertBoth(1f, false);
		command.setEnabled(true);
		SectionFixture.click(check);
		assertBoth(3f, true);
		command.setValue(5f);
		command.setExclusive(true);
		SectionFixture.click(check);
		assertBoth(5f, false);
		host.stack.undo();
		host.stack.undo();
		assertBoth(1f, false);

		// a list command also covers the children of container items
		first.getChildren().add(second);
		ListPropertyCommand list = new ListPropertyCommand("value", WIDTH, "useValue", TITLE, context, new CustomSizeControl(check));
		// Items are given through setBaseItems, because setItems throws on a list command.
		list.setBaseItems(List.of(first));
		commit(field(list), 7);
		assertBoth(7f, false);
		host.stack.undo();
		assertBoth(1f, false);
		assertThrows(UnsupportedOperationException.class, () -> list.setItems(List.of(first)));
		PropertyChangeEvent other = new PropertyChangeEvent(this, "other", null, null);
		// An event for any property other than the two configured ones is rejected, by both list
		// and simple commands.
		assertThrows(IllegalArgumentException.class, () -> list.propertyChange(other));
		assertThrows(IllegalArgumentException.class, () -> new SimplePropertyCommand(List.of(), "", TITLE, context).propertyChange(other));

		// a conditional command takes the alternate value while its condition is active
		CustomSizeControl base = new CustomSizeControl(check);
		CustomSizeControl alternate = new CustomSizeControl(check);
		ConditionalPropertyCommand conditional = new ConditionalPropertyCommand(List.of(first), "value", WIDTH, "useValue", TITLE,
				context, base, new BaseFieldEditor("Own", row, factory, null), alternate);
		assertSame(base, conditional.getCommandContext());
		// base stays the context until the own check, the row's fourth child, is clicked, and then
		// alternate takes over.
		SectionFixture.click((Button) row.getChildren()[3]);
		assertSame(alternate, conditional.getCommandContext());
		// and turning a check off adds the value command for colour elements only
		assertTrue(conditional.isApplicable(new ColorElement(), false) && conditional.isApplicable(first, true));
		assertFalse(conditional.isApplicable(first, false));
	}
}
