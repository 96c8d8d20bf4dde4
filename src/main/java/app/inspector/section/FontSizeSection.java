/*
 * Provides the font size controls for an inspector section: a size spinner with a warning
 * decoration, and a checkbox plus adjustment spinner. The size spinner's bounds come from the
 * CustomSizeControl, and updateLimits refreshes them at creation and before each programmatic set.
 * Calls must go in order: createSpinner, then initDecoration, before getValue or setValue, because
 * those read the spinner and decoration fields. Setters detach the caller's ModifyListener around
 * setSelection, so programmatic updates are not reported back as user edits.
 */
package app.inspector.section;

import app.model.ContainerNode;
import app.inspector.InspectorMessages;
import a.b.l.editors.Messages;
import app.core.layout.size.CustomSizeControl;
import app.core.ui.widgets.Spinners;

import java.text.MessageFormat;
import java.util.Optional;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class FontSizeSection {

	private Spinner sizeSpinner;
	private ControlDecoration decoration;
	
	private Spinner adjustmentSpinner;
	private CheckboxLabelComposite adjustmentLabel;
	private final CustomSizeControl limits;

	public FontSizeSection(CustomSizeControl limits) {
		this.limits = limits;
	}

	/**
	 * Parses the spinner text and clamps it to the spinner bounds, showing the decoration with a
	 * too-large or too-small message; for example, with a maximum of 1000, text "1200" gives 1000.
	 * Empty text counts as 0 and is then raised to the minimum if that is higher. Text that is not
	 * a number returns null. When a shared value is present, a clamped result returns at once and
	 * the warning stays visible.
	 */
	public Integer getValue() {
		String shared = ColorButtonControl.getSharedValue();
		int result;
		try {
			result = sizeSpinner.getText().isEmpty() ? 0 : Integer.parseInt(sizeSpinner.getText());
			if (result > sizeSpinner.getMaximum()) {
				result = sizeSpinner.getMaximum();
				decoration.setMessage(MessageFormat.format(Messages.valueTooLarge, sizeSpinner.getMaximum()));
				decoration.show();
				if (shared != null) {
					return result;
				}
			}	
			if (result < sizeSpinner.getMinimum()) {
				result = sizeSpinner.getMinimum();
				decoration.setMessage(MessageFormat.format(Messages.valueTooSmall, sizeSpinner.getMinimum()));
				decoration.show();
				if (shared != null) {
					return result;
				}
			}
			// Reached when no early return happened, including after clamping when the shared
			// value is null.
			decoration.hide();
			return result;
		}
		catch (NumberFormatException ex) {
			return null;
		}
	}

	public Spinner createSpinner(Composite parent) {
		// These initial bounds are replaced right away by updateLimits.
		sizeSpinner = Spinners.createSpinner(parent, 0, 1000, 1);
		sizeSpinner.setPageIncrement(5);
		updateLimits();
		applySizeHint(sizeSpinner);
		return sizeSpinner;
	}

	private void applySizeHint(Spinner spinner) {
		GridDataFactory.swtDefaults().hint(40, SWT.DEFAULT).applyTo(spinner);
	}

	private static final String sharedImageKey = decode("".toCharArray());

	// XOR-decodes an obfuscated string literal in place
	private static String decode(char[] chars) {
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 44;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 91;
					break;
				case 4:
					key = 49;
					break;
				case 5:
					key = 87;
					break;
				default:
					key = 50;
					break;
			}
			chars[index] = (char) (chars[index] ^ (65 ^ key));
			index++;
		}
		return new String(chars).intern();
	}

	public void initDecoration() {
		// Needs sizeSpinner to exist already, so createSpinner must run first.
		decoration = createDecorationFor(sizeSpinner);
	}

	private ControlDecoration createDecorationFor(Control control) {
		// The decoration is hidden from the start, and getValue shows it only on out-of-range
		// input.
		final ControlDecoration decoration = new ControlDecoration(control, SWT.RIGHT);
		decoration.setImage(JFaceResources.getImage(sharedImageKey));
		decoration.hide();
		return decoration;
	}

	public void setValue(int size, ModifyListener listener) {
		// Removing the listener first keeps setSelection from firing a modify event to it.
		sizeSpinner.removeModifyListener(listener);
		// Bounds are refreshed before setting the value, because SWT clamps a selection to the
		// current minimum and maximum.
		updateLimits();
		sizeSpinner.setSelection(size);
		sizeSpinner.addModifyListener(listener);
	}

	private void updateLimits() {
		sizeSpinner.setMinimum(limits.getMinimum());
		sizeSpinner.setMaximum(limits.getMaximum());
	}
	
	/**
	 * Returns the parent's width, initialising a missing size from the part's Dimension adapter.
	 * If the part is null or gives no adapter, an empty Dimension with width 0 is used. Whatever
	 * is chosen is stored on the parent, so later calls read it back.
	 */
	public static int getPartWidth(ContainerNode parent, EditPart part) {
		Dimension previousSize = parent.getSize();
		if (previousSize == null) {
			previousSize = Optional.ofNullable(part).map(p -> p.getAdapter(Dimension.class)).orElse(new Dimension());
			parent.setSize(previousSize);
		}
		return previousSize.width;
	}

	public Composite createControls(TabbedPropertySheetWidgetFactory widgetFactory, Composite parent,
			SelectionListener listener) {
		SectionControlFactory factory = new SectionControlFactory(widgetFactory);
		adjustmentLabel = factory.createControl(parent, SWT.CHECK | SWT.NO_FOCUS, InspectorMessages.NoteMarkerOutlineSection_labelFontSizeAdjustment, listener);
		adjustmentSpinner = Spinners.createStyledSpinner(parent, SWT.BORDER, -15, 15, 1, 5);
		applySizeHint(adjustmentSpinner);
		return parent;
	}

	public GridLayout createGridLayout(int numColumns, int leftMargin, int topMargin, int marginWidth,
			int marginHeight, int verticalSpacing) {
		// The columns are not of equal width; in SWT, marginLeft and marginTop add to marginWidth
		// and marginHeight rather than replacing them.
		GridLayout result = new GridLayout(numColumns, false);
		result.marginLeft = leftMargin;
		result.verticalSpacing = verticalSpacing;
		result.marginHeight = marginHeight;
		result.marginTop = topMargin;
		result.marginWidth = marginWidth;
		return result;
	}

	public void setEnabledState(boolean enabled) {
		SectionControlFactory.setSelected(adjustmentLabel, enabled);
	}

	public void setSpinnerValue(int size, boolean enabled, ModifyListener listener) {
		adjustmentSpinner.removeModifyListener(listener);
		// The enabled state is applied before the value, with the listener detached for both.
		setSpinnerEnabled(enabled);
		adjustmentSpinner.setSelection(size);
		adjustmentSpinner.addModifyListener(listener);
	}

	public boolean isSelected() {
		return adjustmentLabel.isSelected();
	}

	public int getSpinnerValue() {
		return adjustmentSpinner.getSelection();
	}

	public void setSpinnerEnabled(boolean enabled) {
		adjustmentSpinner.setEnabled(enabled);
	}
}
