/*
 * A labelled SWT spinner edits one integer dimension that a list of property models, supplied by a
 * subclass, all share. computeValue reads that dimension from every model; when the models
 * disagree it sets the updating flag and shows zero instead. setValue detaches the modify,
 * traverse, verify and focus-out listeners while it writes the spinner, so they do not react to
 * that write. Pressing Enter builds one PropertyCommand per model from the spinner's selection,
 * keeps the executable ones, and passes them as one compound command to executeCommand. Entries
 * outside the spinner's range show an error decoration beside it.
 */
package app.ui.spinner;

import app.core.layout.command.Dimension2;
import app.core.layout.command.PropertyCommand;
import app.core.model.PropertyModel;
import app.inspector.section.ControlDecoration;
import app.core.swt.widgets.RuntimeFlags;
import a.b.l.editors.Messages;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

@SuppressWarnings("PMD.MutatedForLoopIndex")
public abstract class AbstractSpinnerSection {

  /**
   * Registered for SWT.Verify and, like the other listeners, removed and re-added around each
   * write in setValue; it does nothing with the event.
   */
  private static final Listener NO_OP_VERIFIER = (e) -> {
  };

  private final TabbedPropertySheetWidgetFactory widgetFactory;

  private final Dimension2 dimension;

  private Spinner spinner;

  private ControlDecoration decoration;
  /**
   * True after computeValue finds differing model values, or after the modify listener finds no
   * valid change; while true, createCommands returns nothing and applyValue and the focus-out
   * listener reset the spinner to zero.
   */
  private boolean updating = false;
  /**
   * These listeners are built in field initializers, so they already exist when the constructor's
   * createControls attaches displayListener.
   */
  private final ModifyListener modifyListener = new ModifyTextListener(this);
  private final Listener displayListener = new DisplayUpdateListener(this);
  private final TraverseListener traverseListener = new TabTraverseListener(this);



  /**
   * Creates the label and spinner controls inside the given parent.
   */
  public AbstractSpinnerSection(TabbedPropertySheetWidgetFactory widgetFactory, Composite parent,
          String label, int labelWidth, Dimension2 dimension) {
    this.widgetFactory = widgetFactory;
    this.dimension = dimension;
    // Runs last because createControls reads widgetFactory, and reads dimension to choose the
    // spinner's minimum.
    createControls(parent, label, labelWidth);
  }

  @SuppressWarnings("PMD.AvoidReassigningParameters")
  public void onPropertyChanged(PropertyChangeEvent evt) {
    // Does nothing once the spinner is disposed, so a late property change cannot touch a dead
    // widget.
    if (spinner.isDisposed()) {
      return;
    }
    setValue(computeValue());
  }

  /**
   * Refreshes the spinner from the current values of the models.
   */
  public void refresh() {
    if (spinner.isDisposed()) {
      return;
    }
    setValue(computeValue());
  }

  /**
   * Returns one command per model, each setting the dimension to the current selection, and drops
   * those whose canExecute is false. For example, three models with two executable commands give a
   * list of two. While updating it returns an empty list.
   */
  public List/* <Command> */ createCommands() {
    if (isUpdating()) {
      return Collections.emptyList();
    } else {
      return ((List<?>) getModels()).stream()
              .map(m -> new PropertyCommand((PropertyModel) m, spinner.getSelection(), dimension))
              .filter(Command::canExecute).collect(Collectors.toList());
    }
  }

  protected abstract List/* <PropertyModel> */ getModels();

  private boolean isUpdating() {
    return updating;
  }

  public void executeCommands() {
    // When createCommands returns nothing, an empty compound command is still passed to
    // executeCommand.
    CompoundCommand cmd = new CompoundCommand();
    createCommands().forEach(c -> cmd.add((Command) c));
    executeCommand(cmd);
  }

  protected abstract void executeCommand(CompoundCommand cmd);

  protected int getSelection() {
    return spinner.getSelection();
  }

  /**
   * The listeners are detached before the write and attached again after it in a fixed order. This
   * call is also the first place the modify, traverse and verify listeners are ever added.
   */
  public void setValue(int value) {
    spinner.removeListener(SWT.Verify, NO_OP_VERIFIER);
    spinner.removeModifyListener(modifyListener);
    spinner.removeTraverseListener(traverseListener);
    spinner.removeListener(SWT.FocusOut, displayListener);

    applyValue(value);

    spinner.addModifyListener(modifyListener);
    spinner.addTraverseListener(traverseListener);
    spinner.addListener(SWT.Verify, NO_OP_VERIFIER);
    spinner.addListener(SWT.FocusOut, displayListener);
    if (RuntimeFlags.getMode() == 0) {
      setStrings(new String[4]);
    }
  }

  /**
   * While updating, the spinner is reset to zero, and the given value is written only if
   * getStrings() returns null. Otherwise the value is written directly.
   */
  private void applyValue(int value) {
    String[] current = getStrings();
    if (updating) {
      resetSpinner();
      if (current != null) {
        return;
      }
    }
    spinner.setSelection(value);
  }

  private static String[] strings;

  /**
   * Key looked up in the JFaceResources image registry to supply the icon of the error decoration.
   */
  private static final String imageKey;

  static {
    setStrings(new String[1]);
    final char[] chars = "".toCharArray();

    int index = 0;
    while (index < chars.length) {
      chars[index] = (char) (chars[index] ^ (78 ^ xorValue(index % 7)));
      index++;
    }

    imageKey = new String(chars).intern();
  }

  private static int xorValue(int index) {
    return index % 7 == 0 ? 119
            : index % 7 == 1 ? 31
                    : index % 7 == 2 ? 61
                            : index % 7 == 3 ? 51
                                    : index % 7 == 4 ? 124
                                            : index % 7 == 5 ? 47
                                                    : index % 7 == 6 ? 26
                                                            : 0;
  }

  /**
   * Package-level entry point so the listener classes can test for a change without access to the
   * private method.
   */
  static boolean checkChanged(AbstractSpinnerSection s) {
    return s.isValueChanged();
  }

  protected abstract void onValueChanged(ModifyEvent event, boolean changed);

  public int computeValue() {
    // Requires a non-empty model list, since get(0) on an empty list throws
    // IndexOutOfBoundsException. For example, widths 10, 10 and 10 return 10 with updating false,
    // while widths 10 and 20 return 0 with updating true.
    final int value = PropertyCommand.getValue(dimension, (PropertyModel) getModels().get(DEFAULT_INDEX));
    // differing values across the models leave the spinner at its default
    updating = !haveSameValue(dimension, getModels());
    return updating ? DEFAULT_INDEX : value;
  }

  /**
   * Compares every model, the first one included, against the first model's value, so a
   * single-model list always yields true.
   */
  public static boolean haveSameValue(Dimension2 d, List/* <PropertyModel> */ models) {
    // get the value from the original to compare to
    final int value = PropertyCommand.getValue(d, (PropertyModel) models.get(DEFAULT_INDEX));
    return ((List<?>) models).stream().map(m -> PropertyCommand.getValue(d, (PropertyModel) m))
            .allMatch(v -> v.intValue() == value);
  }

  /**
   * Scales the target by the ratio between this section's model value and the target's model
   * value. For example, current 100, target 50 and selection 120 give 120 / (100 / 50) = 60. Both
   * computeValue calls also refresh the updating flags of the two sections.
   */
  public final void propagateTo(AbstractSpinnerSection target, boolean propagate) {
    if (propagate) {
      int selection = getSelection();
      int current = computeValue();
      int other = target.computeValue();

      // without a common, non-zero source value there is no ratio to keep
      if (current != 0) {
        // If the target's value is 0, current / other is Infinity, the quotient is 0, and the
        // target is set to 0.
        target.setValue(Math.round(selection / ((float) current / (float) other)));
      }
    }
  }

  /**
   * Used both as the index of the reference model and as the zero that is shown or returned when
   * the models differ.
   */
  private static final int DEFAULT_INDEX = 0;

  /**
   * Treats an empty text as 0. The result is true only when the value lies within the spinner's
   * range and differs from the models' common value: with models at 10, typing 12 gives true,
   * typing 10 gives false, and 10000 shows the maximum error and gives false.
   */
  private boolean isValueChanged() {
    // get the value from the original to compare to
    final int computeValue = computeValue();

    final int value = StringUtils.isEmpty(spinner.getText()) ? 0 : spinner.getSelection();
    if (validateRange(value) && value != computeValue) {
      return true;
    }
    return false;
  }

  /**
   * Side effect: it shows the decoration with the exceeded limit filled into the message pattern,
   * or hides the decoration when the value is in range.
   */
  private boolean validateRange(int value) {
    if (value > spinner.getMaximum()) {
      showError(Messages.valueAboveMaximum, spinner.getMaximum());
      return false;
    }

    if (value < spinner.getMinimum()) {
      showError(Messages.valueBelowMinimum, spinner.getMinimum());
      return false;
    }

    hideDecoration();
    return true;
  }

  private void hideDecoration() {
    decoration.hide();
  }

  private void showError(String messagePattern, int limit) {
    decoration.setDescriptionText(MessageFormat.format(messagePattern, limit));
    decoration.show();
  }

  /**
   * Builds a two-column grid with no margins or spacing: the label gets the given width hint and
   * the spinner is indented 8 pixels.
   */
  private void createControls(Composite parent, String label, int labelWidth) {
    Composite composite = widgetFactory.createComposite(parent);
    GridLayout layout = new GridLayout(2, false);
    layout.marginLeft = layout.marginRight = layout.marginWidth = layout.marginHeight = 0;
    layout.verticalSpacing = layout.horizontalSpacing = 0;
    composite.setLayout(layout);

    Label lbl = widgetFactory.createLabel(composite, label);
    GridDataFactory.swtDefaults().hint(labelWidth, SWT.DEFAULT).applyTo(lbl);

    spinner = new Spinner(composite, SWT.BORDER | SWT.NO_FOCUS);

    // Width and height cannot go below 0; other dimensions range from -9999 to 9999, with a step
    // of 1 and a page step of 5.
    boolean isSize = dimension == Dimension2.WIDTH || dimension == Dimension2.HEIGHT;

    spinner.setMinimum(isSize ? 0 : -9999);
    spinner.setMaximum(9999);
    spinner.setIncrement(1);
    spinner.setPageIncrement(5);
    GridData spinnerGridData = new GridData();
    spinnerGridData.horizontalIndent = 8;
    spinner.setLayoutData(spinnerGridData);

    // Only the focus-out listener is attached here; the spinner ignores edits until the first
    // setValue, from refresh or a property change, adds the others.
    spinner.addListener(SWT.FocusOut, displayListener);

    initDecoration();
  }

  private void initDecoration() {
    decoration = createDecoration(spinner);
  }

  private void resetSpinner() {
    spinner.setSelection(DEFAULT_INDEX);
  }

  /**
   * The decoration sits to the left of the control and starts hidden until validateRange reports
   * an error.
   */
  private static ControlDecoration createDecoration(Control control) {
    ControlDecoration controlDecoration = new ControlDecoration(control, SWT.LEFT);
    controlDecoration.setImage(JFaceResources.getImage(imageKey));
    controlDecoration.hide();
    return controlDecoration;
  }

  public Control getControl() {
    return spinner;
  }

  /**
   * Static accessors give the package's listener classes access to the private state.
   */
  static void setUpdating(AbstractSpinnerSection s, boolean value) {
    s.updating = value;
  }

  static boolean getUpdating(AbstractSpinnerSection s) {
    return s.updating;
  }

  static Spinner getSpinner(AbstractSpinnerSection s) {
    return s.spinner;
  }

  static void resetFromListener(AbstractSpinnerSection s) {
    s.resetSpinner();
  }

  /**
   * The array is static, so one array is shared by every section instance.
   */
  public static void setStrings(String[] strings) {
    AbstractSpinnerSection.strings = strings;
  }

  public static String[] getStrings() {
    return strings;
  }

}
