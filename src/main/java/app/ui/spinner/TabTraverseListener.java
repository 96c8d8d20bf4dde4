package app.ui.spinner;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

class TabTraverseListener implements TraverseListener {
  final AbstractSpinnerSection s;

  TabTraverseListener(AbstractSpinnerSection s) {
    this.s = s;
  }

  @Override
  public void keyTraversed(TraverseEvent e) {
    if (e.detail != SWT.TRAVERSE_RETURN || !AbstractSpinnerSection.checkChanged(s)) {
      return;
    }
    // the value was changed: it applies even where the selection's values differ
    AbstractSpinnerSection.setUpdating(s, false);
    s.executeCommands();
  }
}
