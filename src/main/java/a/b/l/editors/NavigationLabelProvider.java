/*
 * Labels navigation tree elements: the root gets a fixed message text, other navigation nodes
 * their own label, and anything else the default LabelProvider text.
 */
package a.b.l.editors;

import app.inspector.InspectorMessages;

import app.model.instrument.NavigationNode;
import app.model.instrument.RootNavigation;

import org.eclipse.jface.viewers.LabelProvider;

class NavigationLabelProvider extends LabelProvider {

    final InstrumentSection owner;

    NavigationLabelProvider(final InstrumentSection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getText(final Object element) {
        try {
            // Tested before NavigationNode so a root shows the fixed message even if it is also a
            // NavigationNode.
            if (element instanceof RootNavigation)
                return InspectorMessages.InstrumentSection_rootNavigationBar;
        } catch (NumberFormatException exception) {
            throw exception;
        }
        try {
            if (element instanceof NavigationNode)
                return ((NavigationNode) element).label();
        } catch (NumberFormatException exception) {
            throw exception;
        }
        return super.getText(element);
    }
}
