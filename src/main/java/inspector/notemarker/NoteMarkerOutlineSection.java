/*
 * Inspector section with a single toggle button for drawing note marker outlines. A
 * ToggleVisibilityHandler built with this section creates and updates the button. OutlineListener
 * handles the button's selection, and both helpers reach the button helper through
 * getButtonHelper.
 */
package inspector.notemarker;

import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.inspector.section.ButtonHelper;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class NoteMarkerOutlineSection extends BasePropertySection implements VisibilityHandler {

    private ButtonHelper buttonHelper = new ToggleVisibilityHandler(this, this);
    private SelectionListener outlineListener = new OutlineListener(this);

    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);

        // create the section composite
        TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
        final Composite composite = factory.createFlatFormComposite(parent);
        FormLayout layout = (FormLayout) composite.getLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        Control outlineButton = buttonHelper.createButton(composite, InspectorMessages.NoteMarkerOutlineSection_buttonDrawOutline, outlineListener);
        // Reuses the FormData that createButton placed on the button, so it must have set one with
        // a non-null left attachment; the button then moves two pixels further left.
        FormData lData = (FormData) outlineButton.getLayoutData();
        lData.left.offset -= 2;
    }

    @Override
    public void refresh() {
        if (!isUpdating())
            return;

        // Runs only while the updating flag is set, which is cleared afterwards.
        buttonHelper.update();

        clearUpdating();
    }

    // gives the helper classes of this package access to the button helper
    static ButtonHelper getButtonHelper(NoteMarkerOutlineSection section) {
        return section.buttonHelper;
    }
}
