package app.ui.spinner;

import app.core.layout.command.Dimension2;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Composite;

class MinimumSpinnerSection extends OwnedSpinnerSection {

  final SectionHost owner2;

  MinimumSpinnerSection(SectionHost owner, SectionHost owner2, Composite parent, String label, int labelWidth,
          Dimension2 dimension) {
    super(owner, parent, label, labelWidth, dimension);
    this.owner2 = owner2;

  }

  @Override
  protected void onValueChanged(ModifyEvent event, boolean changed) {
    super.onValueChanged(event, changed);
    propagateTo(SectionHost.getMaximumSection(owner2), owner2.isPropagating());
  }

}
