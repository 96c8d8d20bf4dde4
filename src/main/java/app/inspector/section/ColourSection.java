package app.inspector.section;

import app.inspector.InspectorMessages;
import app.model.ColorTarget;
import app.properties.section.SectionCommand;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A section of colour rows ({@link ColorSection}) under one title; the rows run their commands
 * through the section on the editor's command stack.
 */
public abstract class ColourSection extends BasePropertySection<ColorTarget> {

	/** The rows shown, as {@link #getSections()} made them. */
	protected List sections = Collections.emptyList();

	/** Whether the section shows its rows. */
	protected abstract boolean isApplicable();

	/** Makes the section's rows. */
	public abstract List getSections();

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		// The titled client is made even when no rows follow.
		Composite client = createSectionClient(parent, InspectorMessages.AbstractColoursSection_title);
		// When not applicable, sections stays the empty list and only the title shows.
		if (isApplicable()) {
			sections = getSections();
			// Every row must be a ColorSection, or the cast throws.
			for (Object row : sections) {
				((ColorSection) row).createControls(client, getWidgetFactory());
			}
		}
	}

	protected void execute(SectionCommand command) {
		// Going through the stack makes the command undoable.
		getCommandStack().execute(command);
	}
}
