/*
 * Builds a property-sheet row with a label, a use-value toggle, a spinner and a reset button. What
 * a click does depends on updateMode: it either restores the spinner from value, or restores the
 * toggle from useDefault and refreshes. createControls adds the button after the base controls and
 * then syncs its enabled state through updateButtonState, which setEditable also calls. The
 * setters only store reset targets, and nothing reaches the widgets until the button is clicked.
 */
package app.inspector.layout;

import app.common.PlatformFlags;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ResettableButtonField extends BaseFieldEditor {
   private Button button;
   private UpdateMode updateMode;
   private float value;
   private boolean useDefault;

   public ResettableButtonField(Composite composite, TabbedPropertySheetWidgetFactory factory, BiConsumer consumer) {
      this("", composite, factory, consumer);
   }

   public ResettableButtonField(String label, Composite composite, TabbedPropertySheetWidgetFactory factory, BiConsumer consumer) {
      super(label, composite, factory, consumer);
      // New fields reset the spinner value unless setUpdateMode picks another mode.
      this.updateMode = UpdateMode.RESET_VALUE;
   }

   @Override
   public int getControlCount() {
      return 4;
   }

   @Override
   protected List getControls() {
      return Arrays.asList(new Control[]{this.getLabel(), this.getUseValueButton(), this.getSpinner(), this.button});
   }

   @Override
   public void setEditable(boolean editable) {
      super.setEditable(editable);
      this.updateButtonState();
   }

   @Override
   protected void createControls(Composite parent, int columns) {
      super.createControls(parent, columns);
      GridDataFactory layoutFactory = GridDataFactory.swtDefaults();
      if (PlatformFlags.indentFlag) {
         layoutFactory.indent(3, 0);
      }

      layoutFactory.applyTo(this.createButton(parent));
      // The button is created only after super.createControls, so its enabled state is set here,
      // once it exists.
      this.updateButtonState();
   }

   protected Button createButton(Composite parent) {
      if (this.button == null) {
         this.button = SectionEntry.createResetButton(parent, this.getFactory());
         this.button.addDisposeListener((event) -> {
            this.button = null;
         });
         this.button.addSelectionListener(SelectionListener.widgetSelectedAdapter((event) -> {
            // The two checks are independent. A mode that matches neither, including null, makes
            // the click do nothing.
            if (this.updateMode == UpdateMode.RESET_VALUE) {
               this.getSpinner().setSelection(this.formatValue(this.value));
            }

            if (this.updateMode == UpdateMode.RESET_USE_VALUE) {
               this.getUseValueButton().setUseValue(this.useDefault);
               // refreshValue runs after the toggle changes, so it sees the restored choice.
               this.refreshValue();
            }

         }));
      }

      return this.button;
   }

   protected Button getButton() {
      return this.button;
   }

   @Override
   protected void updateButtonState() {
      super.updateButtonState();
      Optional.ofNullable(this.getButton()).ifPresent((button) -> {
         // Both conditions must hold. For example, an applicable field whose parent disables it
         // still gets a disabled button.
         boolean enabled = this.isApplicable() && this.isEnabledByParent();
         button.setEnabled(enabled);
      });
   }

   public UpdateMode getUpdateMode() {
      return this.updateMode;
   }

   public void setUpdateMode(UpdateMode updateMode) {
      this.updateMode = updateMode;
   }

   public float getValue() {
      return this.value;
   }

   public void setValue(float value) {
      this.value = value;
   }

   public boolean isUseDefault() {
      return this.useDefault;
   }

   public void setUseDefault(boolean useDefault) {
      this.useDefault = useDefault;
   }
}
