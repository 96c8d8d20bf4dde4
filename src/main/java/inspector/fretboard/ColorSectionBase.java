package inspector.fretboard;

import app.editor.ui.support.EditorContext;
import app.inspector.layout.ColorChooserControl;
import app.inspector.section.BasePropertySection;
import app.model.ColorElement;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A titled section of colour choosers for coloured elements. It is the editor context of its
 * presenters: it executes their commands and shows the models again after each is executed,
 * undone or redone.
 */
public abstract class ColorSectionBase extends BasePropertySection<ColorElement> implements EditorContext {

	final List<ColorChooserControl> controls = new ArrayList<>();
	private Composite sectionComposite;

	protected abstract String getTitle();

	/** Creates the controls in the section composite. */
	protected abstract void createControls();

	/** The listener that the models of the selection are given. */
	protected abstract PropertyChangeListener getPropertyChangeListener();

	/** Shows the values of the models in the controls. */
	protected abstract void updateControls();

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		sectionComposite = createSectionClient(parent, getTitle());
		createControls();
	}

	protected Composite getSectionComposite() {
		return sectionComposite;
	}

	/** Lays the control out over both columns of the section. */
	protected void addControl(ColorChooserControl control) {
		controls.add(control);
		// Spanning two cells gives the chooser the full width of a two-column section.
		GridDataFactory.swtDefaults().span(2, 1).applyTo(control.getControl());
	}

	/** Clears the controls before they are loaded from the models. */
	protected void resetState() {
		for (ColorChooserControl control : controls) {
			// Null marker and colour show as unset, so a control the load does not set keeps no
			// value from the previous selection.
			control.setMarker(null);
			control.setColor(null);
		}
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		return getPropertyChangeListener();
	}

	@Override
	public void execute(Command command) {
		// The wrapper shows the models again after execute, undo and redo alike, since the stack
		// calls these on it.
		CompoundCommand followed = new CompoundCommand() {
			@Override
			public void execute() {
				// super runs first, so the controls read the models after the change.
				super.execute();
				updateControls();
			}

			@Override
			public void undo() {
				super.undo();
				updateControls();
			}

			@Override
			public void redo() {
				super.redo();
				updateControls();
			}
		};
		// The command is added before execute, so the stack runs and later undoes this one-child
		// wrapper.
		followed.add(command);
		getCommandStack().execute(followed);
	}
}
