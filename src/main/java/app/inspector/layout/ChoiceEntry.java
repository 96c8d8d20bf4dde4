/*
 * Lays out a label and a read-only combo, and reports each selected item as a CHOICE property
 * change carrying the previous and new choice. The viewer is made in layoutChildren through the
 * overridable createViewer, so getControls, setChoices and setLabelProvider need layout to have
 * run first.
 */
package app.inspector.layout;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An entry of a label and a read-only combo of choices, shown by the label provider: the choice
 * that the user selects goes to the property change listener as {@link #CHOICE}.
 */
public class ChoiceEntry extends SectionEntry {

	public static final String CHOICE = "choice";

	private StructuredViewer viewer;
	/**
	 * Null until the first selection, so the first change fires with null as the old value.
	 */
	private Object choice;

	public ChoiceEntry(String text, Composite parent, TabbedPropertySheetWidgetFactory factory, BiConsumer updater) {
		super(text, parent, factory, updater);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	protected List getControls() {
		return Arrays.asList(getLabel(), viewer.getControl());
	}

	@Override
	protected void layoutChildren(Composite parent, int columns) {
		GridDataFactory.swtDefaults().applyTo(createLabel(parent));
		viewer = createViewer(parent);
		// With the array content provider, each element of the array given to setChoices becomes
		// one item.
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		getFactory().adapt(viewer.getControl(), false, false);
		GridDataFactory.swtDefaults().applyTo(viewer.getControl());
		viewer.getControl().addListener(SWT.Selection, event -> {
			Object old = choice;
			// Only the first selected element is kept; an empty selection gives null.
			choice = viewer.getStructuredSelection().getFirstElement();
			firePropertyChange(CHOICE, old, choice);
		});
	}

	protected StructuredViewer createViewer(Composite parent) {
		// A subclass may return another structured viewer; layoutChildren still sets its provider,
		// adaptation and listener.
		return new ComboViewer(parent, SWT.READ_ONLY);
	}

	protected StructuredViewer getViewer() {
		return viewer;
	}

	public void setChoices(Object[] choices) {
		viewer.setInput(choices);
	}

	public void setLabelProvider(IBaseLabelProvider labelProvider) {
		viewer.setLabelProvider(labelProvider);
	}
}
