/*
 * On selection it calls SectionHost.apply on the host and then disables the host's button.
 * OwnedSpinnerSection enables the button again on the next real change.
 */
package app.ui.spinner;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ResetSelectionAdapter extends SelectionAdapter {

  final SectionHost owner;

  ResetSelectionAdapter(SectionHost owner) {
    this.owner = owner;
  }

  @Override
  public void widgetSelected(SelectionEvent e) {
    SectionHost.apply(owner);
    SectionHost.getButton(owner).setEnabled(false);
  }
}
