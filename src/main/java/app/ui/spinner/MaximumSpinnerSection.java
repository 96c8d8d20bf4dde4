/*
 * Owned spinner section that, after the base reaction to a value change, passes its value on to
 * the host's width section through propagateTo.
 */
package app.ui.spinner;

import app.core.layout.command.Dimension2;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Composite;

class MaximumSpinnerSection extends OwnedSpinnerSection {

  final SectionHost host;

  MaximumSpinnerSection(SectionHost owner, SectionHost host, Composite parent, String label, int labelWidth,
          Dimension2 dimension) {
    super(owner, parent, label, labelWidth, dimension);
    this.host = host;
  }

  @Override
  protected void onValueChanged(ModifyEvent event, boolean changed) {
    super.onValueChanged(event, changed);
    // propagateTo does nothing unless the host is propagating.
    propagateTo(SectionHost.getWidthSection(host), host.isPropagating());
  }

}
