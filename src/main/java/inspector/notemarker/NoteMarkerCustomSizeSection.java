/*
 * Size section for note markers that lays a CustomSizeControl over the base size widget and can
 * supply that control as the custom size. createControls must run before refresh. Each refresh
 * during an update pass loads the control's value and the usingCustomSize flag from the container
 * node. The ColorElement overloads cast to Note and forward to the Note-typed builders for size
 * and style commands.
 */
package inspector.notemarker;

import app.inspector.InspectorMessages;
import app.inspector.section.AbstractSizeSection;
import app.model.ColorElement;
import app.model.ContainerNode;
import app.core.model.Note;
import app.core.model.NoteMarkerStyle;
import app.core.layout.size.CustomSize;
import app.core.layout.size.CustomSizeControl;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import app.core.editor.shared.commands.ChangeCustomSizeCommand;
import app.core.editor.shared.commands.ChangeStyleCommand;

public class NoteMarkerCustomSizeSection extends AbstractSizeSection {

    private CustomSizeControl customSizeControl;

    /**
     * Copied from the container node on each updating refresh and read by createCustomSize.
     */
    private boolean usingCustomSize;

    @Override
    protected String getButtonText() {
        return InspectorMessages.NoteMarkerUsingCustomSizeSection_buttonUsingCustomSize;
    }

    protected Command createCommand(Note element, CustomSize size, boolean custom) {
        return new ChangeCustomSizeCommand(element, size, custom);
    }

    protected Command createStyleCommand(Note element, NoteMarkerStyle aStyle) {
        return new ChangeStyleCommand(element, aStyle);
    }

    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);
        // Wraps the size widget that the superclass has just created, so the super call above must
        // come first.
        customSizeControl = new CustomSizeControl(getSizeWidget());
        customSizeControl.setEnabled(true);
    }

    @Override
    public void refresh() {
        // Outside an update pass nothing is reloaded, so the control and the flag keep their last
        // values.
        if (isUpdating()) {
            super.refresh();
            ContainerNode containerNode = getContainerNode();
            customSizeControl.setValue(containerNode.getCustomSize(), true);
            usingCustomSize = containerNode.isUsingCustomSize();
        }
    }

    protected CustomSize createCustomSize(Note element, boolean custom) {
        // Returns the control only if the caller passed custom=false, the note supports custom
        // sizes and the last refresh found one in use. For example, false/supported/true yields
        // the control, while custom=true always defers to the superclass.
        if (!custom && element.supportsCustomSize() && usingCustomSize) {
            return customSizeControl;
        } else {
            return super.createCustomSize(element, custom);
        }
    }

    @Override
    protected Command createCommand(ColorElement element, CustomSize size, boolean custom) {
        // Casting throws a ClassCastException for elements that are not a Note.
        return this.createCommand((Note) element, size, custom);
    }

    @Override
    protected CustomSize createCustomSize(ColorElement element, boolean custom) {
        return this.createCustomSize((Note) element, custom);
    }

    @Override
    protected Command createStyleCommand(ColorElement element, NoteMarkerStyle aStyle) {
        return this.createStyleCommand((Note) element, aStyle);
    }
}
