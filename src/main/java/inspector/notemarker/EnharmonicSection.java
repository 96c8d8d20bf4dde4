/*
 * Shows and edits the enharmonic spelling of the selected notes. refresh rebuilds the combo from
 * the notes' pitch and spelling and records the chosen combo index in nameIndex. The package's
 * listeners read and change that index, the widgets and the executing flag through the static
 * accessors, and build their edits with the two createNameCommand overloads. getPropertyNames
 * lists the note properties whose change alters what refresh shows.
 */
package inspector.notemarker;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.inspector.section.SectionHelper;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The enharmonic spelling of the selected note markers: a combo with "Default" and the spellings
 * of their note, and a check box that applies the spelling to the whole fretboard.
 */
public class EnharmonicSection extends BasePropertySection<Note> {

	/**
	 * Lists the spellings of a pitch for the combo and formats a pitch with a spelling so refresh
	 * can find that entry.
	 */
	private final NoteNameConverter nameConverter = new NoteNameConverter();
	private final PropertyChangeListener refreshListener = new RefreshListener(this);
	private Combo nameCombo;
	private Button fretboardButton;
	/**
	 * Combo index of the notes' shared spelling: 0 for Default, or -1 when the spellings differ or
	 * the formatted name is not among the items.
	 */
	private int nameIndex = -1;
	private boolean executing;

	@Override
	protected SectionHelper createHelper() {
		return new EnharmonicSectionModel(this);
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		return refreshListener;
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Two columns, so the combo and the check box sit side by side.
		composite.setLayout(new GridLayout(2, false));
		nameCombo = new Combo(composite, SWT.READ_ONLY);
		nameCombo.setToolTipText(InspectorMessages.AbstractNoteMarkerEnharmonicSection_comboEnharmonicTooltip);
		nameCombo.addSelectionListener(new EnharmonicNameListener(this));
		// the check box applies the spelling the combo shows, so it waits for one
		nameCombo.addListener(SWT.Selection, e -> fretboardButton.setEnabled(true));
		fretboardButton = getWidgetFactory().createButton(composite,
				InspectorMessages.AbstractNoteMarkerEnharmonicSection_buttonApplyToFretboardText, SWT.CHECK);
		fretboardButton.setToolTipText(InspectorMessages.AbstractNoteMarkerEnharmonicSection_buttonApplytToFretboardTooltip);
		fretboardButton.addSelectionListener(new FretboardEnharmonicListener(this));
	}

	/** Shows the common spelling of the notes (none when they differ) and whether it is the fretboard's. */
	@Override
	public void refresh() {
		List<Note> notes = getNotes();
		List<String> items = new ArrayList<>();
		items.add(InspectorMessages.AbstractNoteMarkerEnharmonicSection_itemDefault);
		// 0 is only a placeholder for an empty selection; there spelling is null, so the pitch is
		// never formatted.
		int pitch = notes.isEmpty() ? 0 : notes.get(0).getPitch();
		// Spellings are listed only when every note has the same pitch; markers on two different
		// pitches get only Default.
		if (!notes.isEmpty() && notes.stream().allMatch(n -> n.getPitch() == pitch)) {
			items.addAll(nameConverter.names(pitch));
		}
		nameCombo.setItems(items.toArray(new String[0]));
		Integer spelling = notes.isEmpty() ? null : notes.get(0).getSpelling();
		nameIndex = -1;
		// allMatch is true on an empty list, and spelling is null there, so an empty selection
		// selects Default at index 0.
		if (notes.stream().allMatch(n -> Objects.equals(n.getSpelling(), spelling))) {
			// indexOf yields -1 when the formatted name is missing, for example when the pitches
			// differ and only Default is listed.
			nameIndex = spelling == null ? 0 : items.indexOf(nameConverter.format(pitch, spelling));
		}
		// Combo.select ignores an out-of-range index such as -1.
		nameCombo.select(nameIndex);
		// Checked only when every note uses the fretboard spelling; an empty selection leaves it
		// unchecked.
		fretboardButton.setSelection(!notes.isEmpty() && notes.stream().allMatch(Note::isFretboardSpelling));
		// The box stays off until the combo shows a spelling, matching the selection listener that
		// enables it on a pick.
		fretboardButton.setEnabled(nameIndex >= 0);
	}

	String getTypeName() {
		return InspectorMessages.NoteMarkerNoteEnharmonicSection_enharmonicTypeDescription;
	}

	List<Note> getNotes() {
		return getModelAdapters();
	}

	boolean isRelevant(Note note) {
		return getNotes().contains(note);
	}

	NoteNameConverter getNameConverter() {
		return nameConverter;
	}

	/** Spells the note with the accidental, and makes that the fretboard's spelling or not. */
	Command createNameCommand(Note note, Integer spelling, boolean fretboard) {
		CompoundCommand command = new CompoundCommand();
		// Spelling is set before the fretboard flag; undoing the compound restores them in reverse
		// order.
		command.add(new SetPropertyCommand<>(null, note, spelling, Note::getSpelling, Note::setSpelling));
		command.add(new SetPropertyCommand<>(null, note, fretboard, Note::isFretboardSpelling, Note::setFretboardSpelling));
		return command;
	}

	/** Resets the note's own spelling, the fretboard's override of it, or both. */
	Command createNameCommand(Note note, boolean resetNote, boolean resetFretboard) {
		// With both flags false the compound stays empty.
		CompoundCommand command = new CompoundCommand();
		if (resetNote) {
			command.add(new SetPropertyCommand<>(null, note, null, Note::getSpelling, Note::setSpelling));
		}
		if (resetFretboard) {
			command.add(new SetPropertyCommand<>(null, note, false, Note::isFretboardSpelling, Note::setFretboardSpelling));
		}
		return command;
	}

	/**
	 * These are the note properties refresh reads: pitch picks the listed names, spelling the
	 * selection, and fretboard spelling the check box.
	 */
	static List getPropertyNames() {
		return List.of(Note.PITCH, Note.SPELLING, Note.FRETBOARD_SPELLING);
	}

	static int getNameIndex(EnharmonicSection section) {
		return section.nameIndex;
	}

	static void setNameIndex(EnharmonicSection section, int index) {
		section.nameIndex = index;
	}

	static Combo getNameCombo(EnharmonicSection section) {
		return section.nameCombo;
	}

	static Button getFretboardButton(EnharmonicSection section) {
		return section.fretboardButton;
	}

	static void setExecuting(EnharmonicSection section, boolean executing) {
		section.executing = executing;
	}

	static boolean isExecuting(EnharmonicSection section) {
		return section.executing;
	}

	/**
	 * Exposes the inherited setRefreshing to the package's listeners.
	 */
	static void setRefreshing(EnharmonicSection section, boolean refreshing) {
		section.setRefreshing(refreshing);
	}
}
