package a.b.l.editors;

import app.model.Mode;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.widgets.Combo;

/**
 * The combo editor of a legend row: it offers the label modes, and sets them on the legends of the
 * section that owns it.
 */
class ItemsEditor extends ComboViewer {

	private final Preferences section;

	ItemsEditor(Preferences section, Combo combo) {
		super(combo);
		this.section = section;
		setContentProvider(ArrayContentProvider.getInstance());
		setLabelProvider(new ModeLabelProvider());
		setComparator(new ModeComparator());
		setInput(Mode.LABEL_MODES);
	}

	/** The section whose legends the editor's commands change. */
	static Preferences model(ItemsEditor owner) {
		return owner.section;
	}
}
