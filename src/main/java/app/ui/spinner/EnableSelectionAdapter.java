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
    SectionHost.setEnabled(owner, ((Button) e.getSource()).getSelection());
    SectionHost.getButton(owner).setEnabled(true);

    SectionHost.getMinimumSection(owner).propagateTo(SectionHost.getMaximumSection(owner), owner.isPropagating());
  }
}
