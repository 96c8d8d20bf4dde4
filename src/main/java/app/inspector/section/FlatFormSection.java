package app.inspector.section;

import app.inspector.InspectorMessages;
import app.model.ColorElement;
import app.model.SizeType;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The size mode of the selected elements, on a flat form: a check button runs the subclass's
 * command on every selected element that is filled with a colour, as one undoable step.
 */
public abstract class FlatFormSection extends BasePropertySection<ColorElement> {

	private final ValueCommandAdapter adapter = new ValueCommandAdapter(this, this);
	/**
	 * One instance, so createChangeListener returns the same object on every call.
	 */
	private final PropertyChangeListener changeListener = e -> refresh();
	private Button button;

	protected abstract Command createCommand(ColorElement element, boolean custom);

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The lambda reads the button field only on a click, after the assignment. It passes the
		// check state the click has just set.
		button = (Button) adapter.createButton(composite, InspectorMessages.NoteMarkerOutlineSection_labelCustomSize,
				SelectionListener.widgetSelectedAdapter(e -> adapter.execute(button.getSelection())));
		button.addSelectionListener(new DelegateSelectionListener(this));
	}

	/** Checks the button when the elements it applies to all have a custom size. */
	@Override
	public void refresh() {
		// Only CUSTOM_SIZE checks the button. Mixed sizes give [CUSTOM_SIZE, other], which is not
		// equal, so the button is unchecked. No applicable element gives [], which also leaves it
		// unchecked.
		button.setSelection(getModelAdapters().stream().filter(adapter::isApplicable).map(ColorElement::getSizeType)
				.distinct().toList().equals(List.of(SizeType.CUSTOM_SIZE)));
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		return changeListener;
	}

	/** The button group is the section's button, which refresh shows from the elements. */
	static ISection getButtonGroup(FlatFormSection section) {
		// The section itself.
		return section;
	}
}
