/*
 * When the source button is clicked, its selection becomes the host's propagating flag and the
 * host's button is enabled. If propagating is on, the height section is then scaled from the width
 * section.
 */
package app.ui.spinner;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

class EnableSelectionAdapter extends SelectionAdapter {

  final SectionHost owner;

  EnableSelectionAdapter(SectionHost owner) {
    this.owner = owner;
  }

  @Override
  public void widgetSelected(SelectionEvent e) {
    SectionHost.setPropagating(owner, ((Button) e.getSource()).getSelection());
    SectionHost.getButton(owner).setEnabled(true);

    SectionHost.getWidthSection(owner).propagateTo(SectionHost.getHeightSection(owner), owner.isPropagating());
  }
}
