package app.inspector.section;

import app.core.layout.size.CustomSize;
import app.core.layout.size.CustomSizeControl;
import app.core.model.NoteMarkerStyle;
import app.inspector.InspectorMessages;
import app.model.ColorElement;
import app.model.ContainerNode;
import app.model.SizeType;

import java.beans.PropertyChangeListener;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The custom size of the selected elements: a check button gives them the custom size style (or
 * takes it away), and Apply resizes those with a custom size to the size field's value, or, while
 * the button is off, to the default size.
 */
public abstract class AbstractSizeSection extends BasePropertySection<ColorElement> {

	/**
	 * Made during construction with this section; fields declared after it are still null at that
	 * point.
	 */
	private final CustomSizeCommandAdapter resizer = new CustomSizeCommandAdapter(this, this);
	/**
	 * One instance, so every createChangeListener call returns the same listener.
	 */
	private final PropertyChangeListener changeListener = e -> refresh();
	private Button button;
	private Text sizeWidget;
	private CustomSizeControl model;

	protected abstract String getButtonText();

	protected abstract Command createCommand(ColorElement element, CustomSize size, boolean custom);

	protected abstract Command createStyleCommand(ColorElement element, NoteMarkerStyle style);

	/** The size an element is resized to: the section's, which Apply sets for each element. */
	protected CustomSize createCustomSize(ColorElement element, boolean custom) {
		// Element and custom are ignored: every element gets the same size model. An overriding
		// section can give each element its own.
		return model;
	}

	CustomSize getNewSize(ColorElement element, boolean custom) {
		return createCustomSize(element, custom);
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		button = (Button) resizer.createButton(composite, getButtonText(),
				SelectionListener.widgetSelectedAdapter(e -> setStyle(button.getSelection())));
		sizeWidget = getWidgetFactory().createText(composite, "", SWT.BORDER);
		// 40 pixels wide at the default height, 8 pixels right of the check button.
		FormData data = new FormData(40, SWT.DEFAULT);
		data.left = new FormAttachment(button, 8);
		sizeWidget.setLayoutData(data);
		Button apply = getWidgetFactory().createButton(composite, InspectorMessages.SectionEntry_buttonApplyText, SWT.PUSH);
		data = new FormData();
		data.left = new FormAttachment(sizeWidget, 4);
		apply.setLayoutData(data);
		apply.addSelectionListener(new ApplyAndRefreshListener(this));
		// The model wraps the text field, so it is made after sizeWidget.
		model = new CustomSizeControl(sizeWidget);
	}

	private void setStyle(boolean custom) {
		CompoundCommand command = new CompoundCommand();
		for (ColorElement element : getModelAdapters()) {
			// CUSTOM_SIZE while checked, STANDARD otherwise, all in one command stack step.
			command.add(createStyleCommand(element, custom ? NoteMarkerStyle.CUSTOM_SIZE : NoteMarkerStyle.STANDARD));
		}
		getCommandStack().execute(command);
	}

	/** Checks the button when every selected element has a custom size. */
	@Override
	public void refresh() {
		// allMatch is true for an empty selection, so no selected element leaves the button
		// checked.
		button.setSelection(getModelAdapters().stream().allMatch(e -> e.getSizeType() == SizeType.CUSTOM_SIZE));
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		return changeListener;
	}

	protected Control getSizeWidget() {
		return sizeWidget;
	}

	/** The diagram of the selected elements. */
	protected ContainerNode getContainerNode() {
		// Needs at least one selected element: get(0) throws on an empty list.
		return getModelAdapters().get(0).getContainerNode();
	}

	/** The new size: the entered value while the custom size is on, else the default size. */
	static int computeSize(boolean custom, int value, int size, int defaultSize) {
		// For example, computeSize(true, 12, 9, 10) is 12 and computeSize(false, 12, 9, 10) is 10.
		return custom ? value : defaultSize;
	}

	static Text getTextWidget(AbstractSizeSection section) {
		return section.sizeWidget;
	}

	static CustomSizeControl getModel(AbstractSizeSection section) {
		return section.model;
	}

	/** Resizes the selected elements that have a custom size, as one undoable step. */
	static void apply(AbstractSizeSection section) {
		// The check button's selection is the direction handed to execute.
		section.resizer.execute(section.button.getSelection());
	}

	/** The section refreshes itself, so the field shows the values just applied. */
	static ISection getRefresher(AbstractSizeSection section) {
		return section;
	}
}
