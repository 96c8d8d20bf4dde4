/*
 * Shows an inspector section with a combo for choosing the marker shape of the selected coloured
 * elements. A pick in the combo becomes a compound command on the command stack, with one shape
 * command per selected element. refresh goes the other way: it reads the elements' predicates and
 * shows their shared shape, or no selection when they differ. selectedShape records the shape last
 * shown or applied, so a selection the section set itself does not issue a command again.
 */
package app.shape.editpart.colour;

import app.common.PlatformFlags;
import app.editor.model.commands.note.SetMarkerShapeCommand;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.inspector.section.DebouncedSelectionListener;
import app.editor.model.ColouredElement;
import app.editor.model.ElementPredicates;
import app.core.model.util.CollectionUtil;
import inspector.notemarker.ShapeLabelProvider;

import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.tablecomboviewer.TableComboViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MarkerShapeSection extends BasePropertySection {
	private TableComboViewer shapeCombo;

	/**
	 * Last shape shown or applied, or null when the elements had no shared shape;
	 * applySelectedShape compares against it to skip redundant commands.
	 */
	private MarkerShape selectedShape;
	private TabbedPropertySheetPage tabbedPage;
	
	private ISelectionChangedListener selectionListener = e -> applySelectedShape();
	private final DebouncedSelectionListener propertyListener = new ShapeChangeListener(this);
	
	/**
	 * Matches the type with equals and the style with identity; throws IllegalArgumentException
	 * when no MarkerShape fits, so every predicates value reaching here must belong to a known
	 * shape.
	 */
	private static MarkerShape findShape(ElementPredicates predicates) {
		for (MarkerShape shape : MarkerShape.values()) {
			if (shape.getPredicates().getType().equals(predicates.getType()) && shape.getPredicates().getStyle() == predicates.getStyle()) {
				return shape;
			}
		}

		throw new IllegalArgumentException(String
				.format(errorFormat, String.valueOf(predicates)));
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// Stored before the super call so that getTabbedPage can return it.
		this.tabbedPage = page;
		super.createControls(parent, page);

		Composite composite = getWidgetFactory().createComposite(parent);
		composite.setLayout(new FormLayout());
		Section shapeSection = getWidgetFactory().createSection(composite, Section.TITLE_BAR | Section.EXPANDED);
		shapeSection.setText(InspectorMessages.NoteMarkerShapeSection_title);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.top = new FormAttachment(0, 7);
		data.right = new FormAttachment(100, -4);
		shapeSection.setLayoutData(data);
		
		Composite inner = getWidgetFactory().createComposite(shapeSection);
		GridLayoutFactory.swtDefaults().numColumns(2).margins(5, 4).spacing(2, 2).applyTo(inner);

		Label label = getWidgetFactory().createLabel(inner, InspectorMessages.CapoShapeSection_labelCapoShape);
		Point labelSize = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		
		shapeCombo = createShapeCombo(inner);

		// indent the combo so that it starts at a fixed column regardless of the label width
		int remainingWidth = 64 - labelSize.x;
		// Example: a 40-pixel label leaves 24, giving an indent of 13 off Mac and 16 on Mac; a
		// label 53 pixels or wider clamps the indent to 0 off Mac.
		int indent = Math.max(0, remainingWidth - (PlatformFlags.isMac ? 8 : 11));
		GridDataFactory.swtDefaults().indent(indent, 0).applyTo(shapeCombo.getControl());
		
		shapeSection.setClient(inner);
	}

	@Override
	public void refresh() {
		// Works only while an update is pending, and clears that flag once the combo has been
		// synced.
		if (!isUpdating()) {
			return;
		}

		updateSelection(getModelAdapters());
		clearUpdating();
	}

	@Override
	protected boolean shouldSkipInput() {
		return true;
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		// Returns the same listener instance each time, so dispose below can release the one that
		// was handed out.
		return propertyListener;
	}

	@Override
	public void dispose() {
		// The listener is disposed before the base class tears down the section.
		propertyListener.dispose();
		super.dispose();
	}
	
	private TableComboViewer createShapeCombo(Composite parent) {
		TableComboViewer result = new TableComboViewer(parent, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
		result.setContentProvider(ArrayContentProvider.getInstance());
		result.setLabelProvider(new ShapeLabelProvider());
		result.setInput(MarkerShape.values());
		TableCombo combo = result.getTableCombo();
		combo.setFont(parent.getFont());
		combo.setShowTableLines(true);
		combo.setShowTableHeader(false);
		combo.setDisplayColumnIndex(0);
		combo.setShowImageWithinSelection(true);
		combo.setShowColorWithinSelection(true);
		combo.setShowFontWithinSelection(true);
		// Shows every shape at once, so the drop-down never scrolls.
		combo.setVisibleItemCount(MarkerShape.values().length);
		result.addSelectionChangedListener(selectionListener);
		return result;
	}

	private void applySelectedShape() {
		MarkerShape value = (MarkerShape) shapeCombo.getStructuredSelection().getFirstElement();
		// Stops a selection equal to the current shape from pushing a second, no-op command onto
		// the stack.
		if (value == selectedShape) {
			return;
		}
		
		CompoundCommand command = new CompoundCommand();
		
		ElementPredicates predicates = value.getPredicates(); 
		for (Object element : getModelAdapters()) {
			// Each model adapter must be a ColouredElement; all the commands run as one undoable
			// step.
			command.add(new SetMarkerShapeCommand((ColouredElement) element, predicates));
		}
		
		getCommandStack().execute(command);
		// Updated only after execute, so the next comparison uses the shape just applied.
		selectedShape = value;
	}
	
	private void updateSelection(List<ColouredElement> elements) {
		// detach the listener so that setting the selection here issues no command
		shapeCombo.removeSelectionChangedListener(selectionListener);

		List<ElementPredicates> predicates = elements.stream().map(ColouredElement::getPredicates).collect(Collectors.toList()); 

		// A null result clears the combo and leaves selectedShape null below.
		ElementPredicates value = CollectionUtil.commonValue(predicates, null);
		StructuredSelection sel = Optional.ofNullable(value)
		        .map(MarkerShapeSection::findShape)
		        .map(shape -> new StructuredSelection(shape))
		        .orElse(StructuredSelection.EMPTY);
		shapeCombo.setSelection(sel);
		
		// Re-attached before selectedShape is set; the combo was already changed while detached,
		// so no event is pending.
		shapeCombo.addSelectionChangedListener(selectionListener);
		
		selectedShape = Optional.ofNullable(value)
		        .map(MarkerShapeSection::findShape)
		        .orElse(null);
	}
	
	/**
	 * Static package-level entry to the private updateSelection; the raw list must contain
	 * ColouredElement items.
	 */
	static void updateSelectionOf(MarkerShapeSection theInstance, List elements) {
		theInstance.updateSelection(elements);
	}
	
	static TabbedPropertySheetPage getTabbedPage(MarkerShapeSection theInstance) {
		return theInstance.tabbedPage;
	}
	
	/**
	 * Returns the edit parts, not the model adapters that refresh and applySelectedShape use.
	 */
	static List getInputList(MarkerShapeSection theInstance) {
		return theInstance.getEditParts();
	}

	private static final String errorFormat = "";
}
