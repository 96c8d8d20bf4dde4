/*
 * Static factory for the inspector's common colour, line, choice and numeric property widgets,
 * each built on the given composite with the tabbed sheet widget factory and labelled from
 * InspectorMessages. Most methods only configure and return a new widget, and the numeric variants
 * route through createNumericEntry with fixed ranges. Thickness and margin creation also read and
 * update a static counter held here and a state value in BasePropertySection, so their side
 * effects depend on what was created before. The counter is set only by setCounter, which the
 * static block and the thickness entry call.
 */
package a.b.l.f.entries;

import app.inspector.InspectorMessages;
import app.inspector.layout.BaseButtonEditor;
import app.inspector.layout.ButtonField;
import app.inspector.layout.ChoiceEntry;
import app.inspector.layout.ColorEntry;
import app.inspector.layout.DashTypeEntry;
import app.inspector.layout.LayoutActions;
import app.inspector.layout.ShadowTextEntry;
import app.inspector.layout.StrokeColorEntry;
import app.inspector.section.BasePropertySection;
import app.ui.spinner.ImageLabelProvider;
import app.ui.spinner.NameLabelProvider;
import app.model.ElementWithImage;
import app.model.NamedItem;

import java.util.function.BiConsumer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PropertyEntryFactory {

    static {
        // At class load the counter field is still 0, so getCounter() returns 98, the test fails
        // and the counter stays 0.
        if (getCounter() == 0)
            setCounter(24);
    }

    public static ColorEntry createColorEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
            final BiConsumer contextActions) {
        return new ColorEntry(InspectorMessages.CommonEntriesFactory_colourLabel, composite, widgetFactory, contextActions);
    }

    public static StrokeColorEntry createStrokeColorEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
            final BiConsumer contextActions) {
        return new StrokeColorEntry(InspectorMessages.CommonEntriesFactory_colourLabel, composite, widgetFactory, contextActions);
    }

    public static ButtonField createThicknessEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
            final int thickness, final int digits) {
        // Thickness uses LayoutActions.DEFAULT rather than caller-supplied context actions, and a
        // range of 1 to 10.
        final ButtonField field = new ButtonField(InspectorMessages.CommonEntriesFactory_thicknessLabel, composite, widgetFactory,
                LayoutActions.DEFAULT);
        final int state = currentCounter();
        field.setStyle(0);
        field.setValue(thickness);
        field.setDigits(digits);
        try {
            field.setMinimum(1);
            field.setMaximum(10);
            // When the section's init check is 0 the counter becomes its earlier raw value plus
            // one, for example 0 becomes 1 on a first call.
            if (BasePropertySection.getInitCheck() == 0)
                setCounter(state + 1);
        } catch (final NumberFormatException exception) {
            throw exception;
        }
        return field;
    }

    public static ChoiceEntry createChoiceEntry(final Composite composite, final String text,
            final TabbedPropertySheetWidgetFactory widgetFactory, final BiConsumer contextActions, final NamedItem[] options) {
        // Options are shown through NameLabelProvider in the order of the given array.
        final ChoiceEntry entry = new ChoiceEntry(text, composite, widgetFactory, contextActions);
        entry.setChoices(options);
        entry.setLabelProvider(new NameLabelProvider());
        return entry;
    }

    public static ShadowTextEntry createShadowTextEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory) {
        final ShadowTextEntry entry = new ShadowTextEntry(composite, widgetFactory);
        entry.setText(InspectorMessages.CommonEntriesFactory_showShadowText);
        return entry;
    }

    public static ButtonField createMarginEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
            final BiConsumer contextActions, final int distance, final int digits) {
        // Margin keeps the caller's context actions and a range of only 1 to 2.
        final ButtonField entry = new ButtonField(InspectorMessages.CommonEntriesFactory_marginLabel, composite, widgetFactory, contextActions);
        entry.setStyle(0);
        entry.setValue(distance);
        // getCounter() is 0 only while the stored counter is nonzero, so the section state is
        // bumped by one only after a thickness entry or setCounter has made the counter nonzero.
        final int check = getCounter();
        entry.setDigits(digits);
        entry.setMinimum(1);
        entry.setMaximum(2);
        if (check == 0)
            BasePropertySection.setState(BasePropertySection.getInitCheck() + 1);
        return entry;
    }

    public static BaseButtonEditor createNumericEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
            final BiConsumer contextActions, final String text, final float minimum, final float maximum,
            final float increment, final float pageIncrement, final int digits) {
        // Shared builder for numeric entries: digits, range, step and page step are applied in
        // that order to a new BaseButtonEditor.
        final BaseButtonEditor entry = new BaseButtonEditor(text, composite, widgetFactory, contextActions);
        entry.setDigits(digits);
        entry.setMinimum(minimum);
        entry.setMaximum(maximum);
        entry.setIncrement(increment);
        entry.setPageIncrement(pageIncrement);
        return entry;
    }

    public static BaseButtonEditor createLineWidthEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
    		final BiConsumer contextActions) {
        // Line width runs from 0.25 to 100 in steps of 0.25, page step 1, with digits 2; the
        // default variant below uses identical settings.
        return createNumericEntry(composite, widgetFactory, contextActions, InspectorMessages.LineStyleSection_labelLineWidth, 0.25f,
                100, 0.25f, 1, 2);
    }

    public static BaseButtonEditor createDefaultLineWidthEntry(final Composite composite,
            final TabbedPropertySheetWidgetFactory widgetFactory, final BiConsumer contextActions) {
        return createNumericEntry(composite, widgetFactory, contextActions, InspectorMessages.LineStyleSection_labelLineWidth, 0.25f,
                100, 0.25f, 1, 2);
    }

    public static BaseButtonEditor createThickLineWidthEntry(final Composite composite,
            final TabbedPropertySheetWidgetFactory widgetFactory, final BiConsumer contextActions) {
        // Same as the line width entry except that the minimum is 0.75.
        return createNumericEntry(composite, widgetFactory, contextActions, InspectorMessages.LineStyleSection_labelLineWidth, 0.75f,
                100, 0.25f, 1, 2);
    }

    public static DashTypeEntry createDashTypeEntry(final Composite composite, final TabbedPropertySheetWidgetFactory widgetFactory,
            final BiConsumer contextActions) {
        final DashTypeEntry entry = new DashTypeEntry(InspectorMessages.LineStyleSection_labelDashType, composite, widgetFactory,
                contextActions);
        // Offers every ElementWithImage constant, rendered with ImageLabelProvider.
        entry.setChoices(ElementWithImage.values());
        entry.setLabelProvider(new ImageLabelProvider());
        return entry;
    }

    public static BaseButtonEditor createLabelledNumericEntry(final Composite composite,
            final TabbedPropertySheetWidgetFactory widgetFactory, final BiConsumer contextActions, final String text) {
        // Range 0 to 100, step 5, page step 10, with digits 0.
        return createNumericEntry(composite, widgetFactory, contextActions, text, 0, 100, 5, 10, 0);
    }

    /**
     * Starts at 0 and changes only through setCounter.
     */
    private static int counter;

    public static void setCounter(final int counter) {
        PropertyEntryFactory.counter = counter;
    }

    public static int currentCounter() {
        return counter;
    }

    public static int getCounter() {
        final int value = currentCounter();
        try {
            // Inverted test: a stored 0 yields 98 and any other value yields 0, so after one
            // thickness entry sets it to 1 this returns 0.
            return value == 0 ? 98 : 0;
        } catch (final NumberFormatException exception) {
            throw exception;
        }
    }
}
