/*
 * Spinner section that takes its widget factory, models and command stack from a SectionHost. The
 * compound command built by executeCommands runs on the host's command stack. Each value change
 * sets the enabled state of the host's button.
 */
package app.ui.spinner;

import app.core.layout.command.Dimension2;

import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Composite;

class OwnedSpinnerSection extends AbstractSpinnerSection {

  final SectionHost owner;

  public OwnedSpinnerSection(SectionHost owner, Composite parent, String label, int labelWidth, Dimension2 dimension) {
    super(owner.getWidgetFactory(), parent, label, labelWidth, dimension);
    this.owner = owner;
  }

  /*
   * (non-Javadoc)
   * @see
   * app.ui.spinner.AbstractSpinnerSection#getModels()
   */
  @Override
  protected List /* <PropertyModel> */ getModels() {
    return owner.getModels();
  }

  @Override
  protected void executeCommand(CompoundCommand cmd) {
    owner.getCommandStack().execute(cmd);
  }

  @Override
  protected void onValueChanged(ModifyEvent event, boolean changed) {
    // ModifyTextListener calls this only with changed true, and subclasses call it through super,
    // so in those paths it enables the button.
    SectionHost.getButton(owner).setEnabled(changed);
  }

}
