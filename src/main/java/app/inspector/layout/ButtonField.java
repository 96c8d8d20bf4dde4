/*
 * Builds a property-sheet row with a label, a spinner and a reset button. Clicking the button puts
 * a stored float back into the field's selection control. createControls lets the base class lay
 * out its controls and then adds the button. createButton makes the button once and forgets it on
 * dispose, and setEditable ties the button's enabled state to isApplicable. A static initializer
 * fills key when the class loads.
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

public class ButtonField extends BaseButtonEditor {
   /**
    * Declared final, so only the static initializer assigns it; it receives the interned,
    * transformed buffer.
    */
   public static final String key;
   private Button button;
   /**
    * Reset target for the button; setValue only stores it, and the widget sees it only when the
    * button is clicked.
    */
   private float value;

   public ButtonField(String label, Composite composite, TabbedPropertySheetWidgetFactory factory) {
      super(label, composite, factory);
   }

   public ButtonField(String label, Composite composite, TabbedPropertySheetWidgetFactory factory, BiConsumer consumer) {
      super(label, composite, factory, consumer);
   }

   @Override
   public void setEditable(boolean editable) {
      super.setEditable(editable);
      // The button is null before createControls and after disposal, so the Optional skips it. Its
      // enabled flag follows isApplicable, not the editable argument.
      Optional.ofNullable(this.button).ifPresent(button -> button.setEnabled(this.isApplicable()));
   }

   @Override
   protected void createControls(Composite parent, int columns) {
      super.createControls(parent, columns);
      GridDataFactory layoutFactory = GridDataFactory.swtDefaults();
      if (PlatformFlags.indentFlag) {
         layoutFactory.indent(3, 0);
      }

      layoutFactory.applyTo(this.createButton(parent));
   }

   @Override
   public int getControlCount() {
      return 3;
   }

   @Override
   protected List getControls() {
      return Arrays.asList(new Control[]{this.getLabel(), this.getSpinner(), this.button});
   }

   protected Button createButton(Composite parent) {
      if (this.button == null) {
         this.button = SectionEntry.createResetButton(parent, this.getFactory());
         // Clearing the field on dispose makes a later createButton call build a fresh button
         // instead of returning a disposed widget.
         this.button.addDisposeListener((event) -> {
            this.button = null;
         });
         this.button.addSelectionListener(SelectionListener.widgetSelectedAdapter((event) -> {
            // value is read at click time, so a setValue made after the button exists still takes
            // effect.
            this.createSelectionControl(parent).setSelection(this.formatValue(this.value));
         }));
      }

      return this.button;
   }

   protected Button getButton() {
      return this.button;
   }

   public float getValue() {
      return this.value;
   }

   public void setValue(float value) {
      this.value = value;
   }

   // Decodes the key string character by character with a rotating XOR mask.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int seed = 51;
      int state;
      // A single character goes straight to the transform state. Longer input first passes the end
      // check in state 1, which switches to state 0 while index is below length.
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }
      while (true) {
         if (state == 0) {
            int mask = seed;
            char[] target = buffer;
            int position = index;
            while (true) {
               char[] current = target;
               int slot = position;
               int base = mask;
               char c = target[position];
               int salt;
               // The salt repeats every seven positions. For index 3 the salt is 101, so that
               // character is XORed with 51 ^ 101 = 86.
               switch (index % 7) {
                  case 0:
                     salt = 65;
                     break;
                  case 1:
                     salt = 9;
                     break;
                  case 2:
                     salt = 103;
                     break;
                  case 3:
                     salt = 101;
                     break;
                  case 4:
                     salt = 93;
                     break;
                  case 5:
                     salt = 38;
                     break;
                  default:
                     salt = 122;
                     break;
               }
               current[slot] = (char) (c ^ (base ^ salt));
               index++;
               // seed is 51, so the inner loop exits after one character and control returns to
               // the end check.
               if (seed != 0) {
                  break;
               }
               mask = seed;
               target = buffer;
               position = seed;
            }
            state = 1;
            continue;
         }
         int end = limit;
         char[] unusedBuffer = buffer;
         int unusedSeed = seed;
         limit = end;
         // Once index reaches the length, the buffer is interned, assigned to key, and the loop
         // ends.
         if (end <= index) {
            String decoded = new String(buffer).intern();
            int unusedLimit = limit;
            key = decoded;
            String unusedKey = ButtonField.key;
            break;
         }
         state = 0;
      }
   }
}
