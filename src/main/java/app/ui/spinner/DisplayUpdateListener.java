/*
 * Focus-out listener that defers its work to the display's event queue. Once the spinner still
 * exists and the section is updating, it resets the spinner to zero.
 */
package app.ui.spinner;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class DisplayUpdateListener implements Listener {

  final AbstractSpinnerSection s;

  DisplayUpdateListener(AbstractSpinnerSection s) {
    this.s = s;
  }

  @Override
  public void handleEvent(Event theEvent) {
    // asyncExec runs later, after this event is handled, so the spinner may be disposed by then;
    // hence the check.
    AbstractSpinnerSection.getSpinner(s).getDisplay().asyncExec(() -> {
      if (AbstractSpinnerSection.getSpinner(s).isDisposed()) {
        return;
      }
      if (AbstractSpinnerSection.getUpdating(s)) {
        AbstractSpinnerSection.resetFromListener(s);
      }
    });
  }

}
