/*
 * Covers the note marker size sections and the font size section. These tests turn custom size on,
 * apply a typed size to several notes, check what apply does while the check is off, check which
 * notes the size mode check touches, and check how the font size spinner is clamped. All notes
 * belong to one container node, whose custom-size setting matters when apply runs with the check
 * off. controls() reads the children of the first composite on the shell, where index 0 is the
 * check and index 2 the apply control.
 */
package app.inspector.section;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import a.b.l.editors.Messages;
import app.core.layout.size.CustomSizeControl;
import app.core.model.MarkerShape;
import app.core.model.Note;
import app.editor.model.ShapeType;
import app.model.ContainerNode;
import app.model.SizeType;
import app.test.SectionFixture;

import inspector.notemarker.NoteMarkerCommandSection;
import inspector.notemarker.NoteMarkerCustomSizeSection;

import java.text.MessageFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SizeSectionsTest {

	private final SectionFixture host = new SectionFixture();
	private final ContainerNode diagram = new ContainerNode();
	private final Note first = note();
	/**
	 * These are initialised after diagram, so note() can attach each note to it.
	 */
	private final Note second = note();

	private Note note() {
		Note note = new Note();
		note.setContainerNode(diagram);
		return note;
	}

	@AfterEach
	void close() {
		host.close();
	}

	private Control[] controls() {
		return ((Composite) host.shell.getChildren()[0]).getChildren();
	}

	@Test
	void customSizeIsTurnedOnAndAppliedToAllAndUndone() {
		NoteMarkerCustomSizeSection section = host.show(new NoteMarkerCustomSizeSection(), first, second);
		Button check = (Button) controls()[0];
		Text field = AbstractSizeSection.getTextWidget(section);
		// The field shows 30 before anything is set.
		assertEquals("30", field.getText());

		SectionFixture.click(check);
		assertEquals(SizeType.CUSTOM_SIZE, second.getSizeType());
		field.setText("44");
		// Firing Selection on the third control applies the typed 44 to both notes, and the field
		// then shows 30 again.
		controls()[2].notifyListeners(SWT.Selection, new Event());
		assertEquals(44, first.getSize());
		assertEquals(44, second.getSize());
		assertEquals("30", field.getText());

		// Applying the size and turning custom size on were two commands, so the first undo
		// restores the size 20 and the second restores the default size type.
		host.stack.undo();
		assertEquals(20, first.getSize());
		host.stack.undo();
		assertEquals(SizeType.DEFAULT_SIZE, first.getSizeType());
		assertFalse(check.getSelection());
	}

	@Test
	void applyWhileOffGivesTheDiagramsOrTheDefaultSize() {
		diagram.setUsingCustomSize(true);
		Note cross = note();
		cross.setMarkerShape(new MarkerShape(ShapeType.X, 0));
		Note standard = note();
		for (Note note : new Note[] { first, cross, standard }) {
			note.setSize(50);
		}
		first.setSizeType(SizeType.CUSTOM_SIZE);
		cross.setSizeType(SizeType.CUSTOM_SIZE);
		host.show(new NoteMarkerCustomSizeSection(), first, cross, standard);
		assertFalse(((Button) controls()[0]).getSelection());

		// With the diagram using a custom size and the check off, apply gives 30 to a custom-size
		// note and 20 to a custom-size X-shaped note. The note left on the default type keeps 50.
		controls()[2].notifyListeners(SWT.Selection, new Event());
		assertEquals(30, first.getSize());
		assertEquals(20, cross.getSize());
		assertEquals(50, standard.getSize());
	}

	@Test
	void sizeModeIsSetOnColourNotesOnlyAndUndone() {
		// A note with colour fill off is skipped by the size mode check, so it stays at the
		// default.
		second.setColorFill(false);
		host.show(new NoteMarkerCommandSection(), first, second);
		Button check = (Button) controls()[0];

		SectionFixture.click(check);
		assertEquals(SizeType.CUSTOM_SIZE, first.getSizeType());
		assertEquals(SizeType.DEFAULT_SIZE, second.getSizeType());
		assertTrue(check.getSelection());

		host.stack.undo();
		assertEquals(SizeType.DEFAULT_SIZE, first.getSizeType());
		assertFalse(check.getSelection());
	}

	@Test
	void fontSizeIsClampedToTheLimitsAndTheAdjustmentFollowsItsCheckBox() throws Exception {
		FontSizeSection font = new FontSizeSection(new CustomSizeControl(host.shell));
		Spinner size = font.createSpinner(host.shell);
		font.initDecoration();
		// The selection listener enables the spinner whenever the checkbox is selected.
		font.createControls(new TabbedPropertySheetWidgetFactory(), host.shell,
				SelectionListener.widgetSelectedAdapter(e -> font.setSpinnerEnabled(font.isSelected())));
		ModifyListener none = e -> {
		};
		font.setValue(12, none);
		// getValue stays 12 after setSpinnerValue, so the two values are held apart.
		font.setSpinnerValue(3, false, none);
		assertEquals(12, font.getValue());

		host.shell.open();
		size.setFocus();
		// The value 500 is clamped to the limit of 100, and the decoration reports the value as
		// too large, naming that limit.
		type("500");
		// The decoration is read by reflection from the private field named decoration.
		var field = FontSizeSection.class.getDeclaredField("decoration");
		field.setAccessible(true);
		ControlDecoration decoration = (ControlDecoration) field.get(font);
		assertEquals(100, font.getValue());
		assertEquals(MessageFormat.format(Messages.valueTooLarge, 100), decoration.getDescriptionText());

		// The checkbox is in the shell's second child and the spinner it enables in the third,
		// which still shows the 3 set earlier.
		SectionFixture.click(CheckboxLabelComposite.getCheckbox((CheckboxLabelComposite) host.shell.getChildren()[1]));
		assertTrue(host.shell.getChildren()[2].isEnabled());
		assertEquals(3, font.getSpinnerValue());
	}

	private void type(String text) {
		// Three backspaces first clear the field. Each character is then posted as a real KeyDown
		// and KeyUp pair through the display.
		for (char c : ("\b\b\b" + text).toCharArray()) {
			for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
				Event event = new Event();
				event.type = type;
				event.character = c;
				host.display.post(event);
			}
			// All queued events are dispatched after each character, so each key is handled before
			// the next one is posted.
			while (host.display.readAndDispatch()) {
			}
		}
	}
}
