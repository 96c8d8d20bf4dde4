/*
 * Turns a property change on the owning controller into a rebuild, a refresh or both, depending on
 * which watched property name the event carries.
 */
package app.inspector.section;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Rebuilds or refreshes the owning controller when one of its watched properties changes.
 */
class PropertyRefreshListener implements PropertyChangeListener {
  final PageController owner;

  PropertyRefreshListener(PageController owner) {
    this.owner = owner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Read once per event: while non-null, handling stops after the first rebuild, and a primary
    // refresh is not followed by a rebuild.
    String shared = ColorButtonControl.getSharedValue();
    if (owner.getPrimaryPropertyName().equals(evt.getPropertyName())) {
      if (PageController.isRefreshSkipped(owner)) {
        PageController.rebuild(owner);
        if (shared != null) {
          return;
        }
      } else {
        owner.refresh();
        if (shared != null) {
          return;
        }
        PageController.rebuild(owner);
        if (shared != null) {
          return;
        }
      }
    }
    if (owner.getSecondaryPropertyName().equals(evt.getPropertyName())) {
      PageController.rebuild(owner);
      if (shared != null) {
        return;
      }
    }
    // With a null shared value, one event whose name matches several roles can run several
    // actions.
    if (!owner.getRefreshPropertyName().equals(evt.getPropertyName())) {
      return;
    }
    owner.refresh();
  }
}
