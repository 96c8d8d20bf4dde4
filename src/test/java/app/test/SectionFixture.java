package app.test;

import app.example.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.ISection;

/**
 * Plays the host's part for a section under test: a shell, the editor part with its command
 * stack, and edit parts over the selected models.
 */
public class SectionFixture implements AutoCloseable {

	public final Display display = Display.getDefault();
	public final Shell shell = new Shell(display);
	public final CommandStack stack = new CommandStack();

	/** Creates the section's controls and gives it the models as the selection, as the host does. */
	public <S extends ISection> S show(S section, Object... models) {
		List<EditPart> parts = new ArrayList<>();
		for (Object model : models) {
			parts.add(ExampleHost.editPart(model));
		}
		// Controls are made before setInput, and refresh comes after aboutToBeShown, the order
		// ExampleHost uses. The page argument is null.
		section.createControls(shell, null);
		section.setInput(ExampleHost.part(stack), new StructuredSelection(parts));
		section.aboutToBeShown();
		section.refresh();
		return section;
	}

	/** Clicks a check box or radio button as the user does: its state changes, then it notifies. */
	public static void click(Button button) {
		// A click on a radio only ever selects it, while a check box toggles.
		button.setSelection((button.getStyle() & SWT.RADIO) != 0 || !button.getSelection());
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Override
	public void close() {
		// Disposing the shell disposes the section's controls. The Display comes from getDefault,
		// is shared and stays open.
		shell.dispose();
	}

	/** The first widget of the given type in the shell, depth first. */
	public <W> W find(Class<W> type) {
		return find(shell, type);
	}

	private static <W> W find(Composite parent, Class<W> type) {
		for (Control child : parent.getChildren()) {
			// A match is returned before its own children are searched; null when nothing in the
			// tree matches.
			W found = type.isInstance(child) ? type.cast(child) : child instanceof Composite ? find((Composite) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs what the display has queued, as the event loop does. */
	public void flush() {
		// readAndDispatch gives false once the queue is empty; there is no sleep, so this never
		// blocks.
		while (display.readAndDispatch()) {
		}
	}
}
