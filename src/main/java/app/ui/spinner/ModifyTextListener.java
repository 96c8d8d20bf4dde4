/*
 * On every text change, the section is marked as updating unless the entered value is an in-range
 * change. Only a real change is forwarded to onValueChanged.
 */
package app.ui.spinner;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

@SuppressWarnings("PMD.AvoidReassigningParameters")
class ModifyTextListener implements ModifyListener {

  final AbstractSpinnerSection s;

  ModifyTextListener(AbstractSpinnerSection s) {
    this.s = s;
  }

  @Override
  public void modifyText(ModifyEvent e) {
    boolean changed = AbstractSpinnerSection.checkChanged(s);
    AbstractSpinnerSection.setUpdating(s, !changed);
    // Reached only when changed is true, so onValueChanged always receives true from here.
    if (!AbstractSpinnerSection.getUpdating(s)) {
      s.onValueChanged(e, changed);
    }
  }

}
