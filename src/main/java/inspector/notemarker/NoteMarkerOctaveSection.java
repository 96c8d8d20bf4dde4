/*
 * Inspector section with a single toggle button for showing octave numbers on note markers. The
 * section passes itself twice to a ToggleNoteHandler, which creates and updates the button. An
 * OctaveListener handles the button's selection, and these helpers reach the button helper through
 * getButtonHelper.
 */
package inspector.notemarker;

import app.inspector.InspectorMessages;
import app.common.PlatformFlags;
import app.inspector.section.BasePropertySection;
import app.inspector.section.ButtonHelper;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class NoteMarkerOctaveSection extends BasePropertySection implements FretboardToggleHandler {

    private ButtonHelper buttonHelper = new ToggleNoteHandler(this, this);
    private SelectionListener octaveListener = new OctaveListener(this);

    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);

        // create the section composite
        TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
        final Composite composite = factory.createFlatFormComposite(parent);
        FormLayout layout = (FormLayout) composite.getLayout();
        // With tight margins the button is pulled up by two pixels; otherwise no top margin is
        // used.
        layout.marginTop = PlatformFlags.tightMargins ? -2 : 0;
        layout.marginHeight = 0;

        Control octaveNumbers = buttonHelper.createButton(composite, InspectorMessages.NoteMarkerOctaveSection_buttonShowOctaveNumber, octaveListener);
        FormData lData = new FormData();
        // A new FormData is set on the button, with only its left edge attached through
        // LayoutHelper.
        lData.left = LayoutHelper.createAttachment(42);
        octaveNumbers.setLayoutData(lData);
    }

    @Override
    public void refresh() {
        if (!isUpdating())
            return;

        // The button state is refreshed only while the updating flag is set, and the flag is
        // cleared afterwards.
        buttonHelper.update();

        clearUpdating();
    }

    // gives the helper classes of this package access to the button helper
    static ButtonHelper getButtonHelper(NoteMarkerOctaveSection section) {
        return section.buttonHelper;
    }
}
