package inspector.notemarker;

import app.common.PlatformFlags;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.inspector.section.DebouncedSelectionListener;
import app.core.model.util.CollectionUtil;
import app.core.model.MarkerShape;
import app.core.model.Note;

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
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import app.core.editor.shared.commands.ChangeShapeCommand;

/**
 * Section that lets the user choose the {@link MarkerShape} of the currently selected note markers.
 *
 */
public class NoteMarkerShapeSection extends BasePropertySection {

    /** The combo viewer which contains the available {@link MarkerShape shapes} of a {@link Note}. */
    private TableComboViewer shapeCombo;
    /** The currently selected shape of the ones contained in the {@link #shapeCombo}. */
    private ShapeKind currentShape;
    /**
     * The {@link TabbedPropertySheetPage} instance that is attached to this section.
     */
    private TabbedPropertySheetPage propertySheetPage;

    private ISelectionChangedListener selectionListener = event -> applyShapeChange();
    private final DebouncedSelectionListener changeHandler = new SectionChangeHandler(this);

    /** Format used for the error raised by {@link #findShape(MarkerShape)}; decoded once when the class is loaded. */
    private static final String messageFormat;

    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 46;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 72;
                    break;
                case 4:
                    key = 25;
                    break;
                case 5:
                    key = 30;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (32 ^ key));
        }
        messageFormat = new String(chars).intern();
    }

    /**
     * Inverse mapping from {@link ShapeKind}, finds the correct value representation for input {@link MarkerShape}.
     */
    private static ShapeKind findShape(MarkerShape shape) {
        for (ShapeKind elem : ShapeKind.values()) {
            if (elem.getShape().getType().equals(shape.getType()) && (elem.getShape().getRotation() == shape.getRotation()))
                return elem;
        }
        throw new IllegalArgumentException(String.format(messageFormat, String.valueOf(shape)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

        // set the parameters
        this.propertySheetPage = aTabbedPropertySheetPage;
        super.createControls(parent, aTabbedPropertySheetPage);

        // creates the section itself
        final Composite rootComposite = getWidgetFactory().createComposite(parent);
        rootComposite.setLayout(new FormLayout());
        final Section section = getWidgetFactory().createSection(rootComposite, Section.TITLE_BAR | Section.EXPANDED);
        section.setText(InspectorMessages.NoteMarkerShapeSection_title);
        FormData compositeLayoutData = new FormData();
        compositeLayoutData.left = new FormAttachment(0, 5);
        compositeLayoutData.top = new FormAttachment(0, 4);
        compositeLayoutData.right = new FormAttachment(100, -4);
        section.setLayoutData(compositeLayoutData);

        // creates the section layout
        final Composite composite = getWidgetFactory().createComposite(section);

        GridLayoutFactory.swtDefaults() //
                .numColumns(2) //
                .margins(5, 4) //
                .spacing(2, 2) //
                .applyTo(composite);

        // label and combo
        Point labelSize = getWidgetFactory().createLabel(composite, InspectorMessages.NoteMarkerShapeSection_labelNoteMarkerShape)
                .computeSize(SWT.DEFAULT, SWT.DEFAULT);
        shapeCombo = createShapeCombo(composite);

        // indent combo box so that it starts at a fixed column after the label
        final int leftPaddingAdjust = PlatformFlags.compactWidgets ? 8 : 11;
        int comboIndent = Math.max(0, 64 - labelSize.x - leftPaddingAdjust);
        GridDataFactory.swtDefaults().indent(comboIndent, 0).applyTo(shapeCombo.getControl());

        section.setClient(composite);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        if (isUpdating()) {
            updateSelection(getModelAdapters());
            clearUpdating();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldSkipInput() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PropertyChangeListener createChangeListener() {
        return changeHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        changeHandler.dispose();
        super.dispose();
    }

    /**
     * Create the {@link #shapeCombo} itself.
     *
     * @param parent
     *            The parent composite
     */
    private TableComboViewer createShapeCombo(Composite parent) {
        final TableComboViewer combo = new TableComboViewer(parent, SWT.READ_ONLY | SWT.BORDER | SWT.DROP_DOWN);
        combo.setContentProvider(ArrayContentProvider.getInstance());
        combo.setLabelProvider(new ShapeLabelProvider());
        combo.setInput(ShapeKind.values());

        final TableCombo tableCombo = combo.getTableCombo();
        tableCombo.setFont(parent.getFont());
        // table appearance
        tableCombo.setShowTableLines(true);
        tableCombo.setShowTableHeader(false);
        tableCombo.setDisplayColumnIndex(0);
        tableCombo.setShowImageWithinSelection(true);
        tableCombo.setShowColorWithinSelection(true);
        tableCombo.setShowFontWithinSelection(true);
        // show all shapes at once
        tableCombo.setVisibleItemCount(ShapeKind.values().length);

        combo.addSelectionChangedListener(selectionListener);

        return combo;
    }

    /**
     * Set the combo box selection to the correct value.
     *
     * <p>
     * Removes the {@link #selectionListener} while internally setting the value to prevent the listener from firing.
     *
     * @param list
     *            the list of model elements
     */
    private void updateSelection(List list) {
        shapeCombo.removeSelectionChangedListener(selectionListener);

        MarkerShape unified = (MarkerShape) CollectionUtil.commonValue(
                (List) list.stream().map(item -> ((Note) item).getMarkerShape()).collect(Collectors.toList()), null);

        StructuredSelection value = Optional.ofNullable(unified) //
                .map(NoteMarkerShapeSection::findShape) //
                .map(StructuredSelection::new) //
                .orElse(StructuredSelection.EMPTY);

        shapeCombo.setSelection(value);
        shapeCombo.addSelectionChangedListener(selectionListener);

        currentShape = Optional.ofNullable(unified) //
                .map(NoteMarkerShapeSection::findShape) //
                .orElse(null);
    }

    /**
     * Applies the changes from the {@link #shapeCombo} to the model.
     */
    private void applyShapeChange() {

        // create the command
        ShapeKind newShape = (ShapeKind) shapeCombo.getStructuredSelection().getFirstElement();
        if (newShape != currentShape) {
            // create a Compound command
            final CompoundCommand compound = new CompoundCommand();
            MarkerShape shape = newShape.getShape();

            // add the individual Commands
            for (Object item : this.getModelAdapters()) {
                Note note = (Note) item;
                compound.add(new ChangeShapeCommand(note, shape));
            }
            // apply the command
            getCommandStack().execute(compound);
            currentShape = newShape;
        }
    }
}
