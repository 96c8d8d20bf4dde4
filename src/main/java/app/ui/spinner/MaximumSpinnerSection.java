package app.ui.spinner;

import app.core.layout.command.Dimension2;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Composite;

class MaximumSpinnerSection extends OwnedSpinnerSection {

  final SectionHost owner3;

  MaximumSpinnerSection(SectionHost owner, SectionHost owner3, Composite parent, String label, int labelWidth,
          Dimension2 dimension) {
    super(owner, parent, label, labelWidth, dimension);
    this.owner3 = owner3;
  }

  @Override
  protected void onValueChanged(ModifyEvent event, boolean changed) {
    super.onValueChanged(event, changed);
    propagateTo(SectionHost.getMinimumSection(owner3), owner3.isPropagating());
  }

}
