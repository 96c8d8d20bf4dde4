package app.inspector.layout;

import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Predefined layout {@link BiConsumer} which can be directly set on a widget entry as updater.
 * 
 */
public class LayoutActions {

	/** does nothing */
	public static final BiConsumer noOp = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
	};
	/** a padding label spanning the missing columns is placed after the first control */
	public static final BiConsumer spanLeadingLabel = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		int columnCount = e.getColumnCount();
		// Entries already as wide as the iteration width, or wider, are left unchanged.
		if (i > columnCount) {
			// Needs at least one control; the padding label is created in the first control's
			// parent and ends up as the last child there before being moved.
			Control control = (Control) e.getControls().get(0);
			Label padding = new Label(control.getParent(), SWT.NONE);
			GridData gdata = new GridData();
			// Only widths beyond the entry's own column count are padded: 5 requested and 3
			// columns gives a span of 2.
			gdata.horizontalSpan = i - columnCount;
			padding.setLayoutData(gdata);
			// The new label sits at the end of the parent's children, so it is moved directly
			// behind the control to take the next grid cell.
			padding.moveBelow(control);
		}
	};
	/** second control will be expanded directly */
	public static final BiConsumer extendSpan = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		int columnCount = e.getColumnCount();
		if (i > columnCount) {
			// Needs a second control whose layout data is already a GridData; unlike other
			// actions, none is created here.
			final Control control = (Control) e.getControls().get(1);
			final GridData layoutData = (GridData) control.getLayoutData();
			// The second control keeps its own column and additionally takes over the missing
			// ones, hence the +1: with 3 columns needed and 2 present the span becomes 2.
			layoutData.horizontalSpan = i - columnCount + 1;
		}
	};
	/** a padding label spanning the missing columns is placed after the last control */
	public static final BiConsumer spanLastLabel = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		int columnCount = e.getColumnCount();
		if (i > columnCount) {
			List<Control> controls = e.getControls();
			// Fails on an entry without controls.
			Control control = controls.get(controls.size() - 1);
			Label padding = new Label(control.getParent(), SWT.NONE);
			GridData gdata = new GridData();
			gdata.horizontalSpan = i - columnCount;
			padding.setLayoutData(gdata);
			padding.moveBelow(control);
		}
	};
	/** a padding label grabbing excess horizontal space is placed after the last control */
	public static final BiConsumer fillLabel = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		List<Control> controls = e.getControls();
		Control control = controls.get(controls.size() - 1);
		Label padding = new Label(control.getParent(), SWT.NONE);
		// grabs excess horizontal space
		GridDataFactory.fillDefaults().grab(true, false).applyTo(padding);
		// Without the move the label would stay at the end of the parent's children.
		padding.moveBelow(control);
	};
	/** horizontal span of the second control is increased by one, if there is a second control */
	public static final BiConsumer extendSecondColumn = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		List<Control> controls = e.getControls();
		if (controls.size() >= 2) {
			// Every call adds one more column, so applying this twice widens the control by two.
			gridDataOf(controls.get(1)).horizontalSpan++;
		}
	};
	/** first control will be excluded from layout */
	public static final BiConsumer excludeFirst = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		gridDataOf((Control) e.getControls().get(0)).exclude = true;
	};
	/** second control will be aligned to the left */
	public static final BiConsumer alignSecondLeft = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		gridDataOf((Control) e.getControls().get(1)).horizontalAlignment = SWT.LEFT;
	};
	/**
	 * Combined operation - needs at least three controls: second and third are moved into a new two-column {@link Composite}, the first is placed above it
	 */
	public static final BiConsumer wrapInComposite = (BiConsumer<SectionEntry, Integer>) (e, i) -> {
		// Three controls are required because the second and third are read by index below.
		Assert.isTrue(e.getControls().size() > 2);
		final Control first = (Control) e.getControls().get(0);
		final Control second = (Control) e.getControls().get(1);
		final Control third = (Control) e.getControls().get(2);
		final Composite composite = new Composite(first.getParent(), SWT.NO_FOCUS);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(composite);
		// Reparenting takes the controls out of the outer grid, so the outer grid cell is now
		// taken by the composite.
		second.setParent(composite);
		third.setParent(composite);
		// The composite was appended last, so the first control is moved in front of it to keep
		// the original order.
		first.moveAbove(composite);
	};

	/**
	 * Set indention of specified control
	 * 
	 * @param i
	 *            index of control (zero-based)
	 * @param indent
	 *            width of indentation (pixel)
	 * @return consumer
	 */
	public static final BiConsumer setIndent(final int i, final int indent) {
		return (BiConsumer<SectionEntry, Integer>) (e, c) -> {
			// An index equal to the control count still passes this check and then fails on get.
			Assert.isTrue(e.getControls().size() >= i);
			gridDataOf((Control) e.getControls().get(i)).horizontalIndent = indent;
		};
	}

	public static final BiConsumer applyToData(final int i, final GridDataAction action) {
		return (BiConsumer<SectionEntry, Integer>) (e, c) -> {
			Assert.isTrue(e.getControls().size() >= i);
			final Control control = (Control) e.getControls().get(i);
			final GridData gridData = gridDataOf(control);
			action.apply(e, c, gridData);
		};
	}

	/** the larger of the given hint and the preferred width of the control */
	public static final int maxWidth(final Control control, final int wHint) {
		// With SWT.DEFAULT in both directions the result is the control's unconstrained
		// preferred width.
		return Math.max(wHint, control.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
	}

	/**
	 * Sets WidthHints of the first control's {@link GridData} to a fixed width to ensure (e.g.) equal column width.
	 * 
	 * @param wHint
	 *            width to set
	 * @return consumer
	 */
	public static final BiConsumer setWidth(final int wHint) {
		return setWidthHint(0, wHint, false);
	}

	/** like {@link #setWidth(int)}, but uses {@link #maxWidth(Control, int)} to calculate a MINIMUM width */
	public static final BiConsumer setMinWidth(final int wHint) {
		return setWidthHint(0, wHint, true);
	}

	/**
	 * Sets width hint of {@link GridData} from specified control
	 * 
	 * @param index
	 *            zero based index of control in controls
	 * @param wHint
	 *            hint of width to set
	 * @param adaptToText
	 *            true=adapt to text(adapt hint(s) upward), false=use given hint(s) exactly
	 * @return consumer
	 */
	public static final BiConsumer setWidthHint(final int index, final int wHint, final boolean adaptToText) {
		return (BiConsumer<SectionEntry, Integer>) (e, c) -> {
			Assert.isTrue(e.getControls().size() >= index);
			final Control control = (Control) e.getControls().get(index);
			final GridData gridData = gridDataOf(control);
			// With adaptToText the hint only ever grows to fit the content, never shrinks below
			// the given value.
			gridData.widthHint = (adaptToText ? maxWidth(control, wHint) : wHint);
		};
	}

	/**
	 * Convenience access to {@link GridData} of control - can instantiate {@code GridData} on first call 
	 * @param c {@link Control}
	 * @return possibly new instance of {@link GridData} for specified control
	 */
	private static GridData gridDataOf(final Control c) {
		// Controls without layout data get SWT default GridData first, so callers may always
		// change the returned object.
		if (c.getLayoutData() == null) {
			GridDataFactory.swtDefaults().applyTo(c);
		}
		return (GridData) c.getLayoutData();
	}

	/**
	 * Static, so the mode is shared by all callers in the process.
	 */
	private static int mode = 0;

	/**
	 * Set layout mode
	 * 
	 * @param mode
	 *            new mode
	 */
	public static void setMode(final int mode) {
		LayoutActions.mode = mode;
	}

	public static int getMode() {
		return mode;
	}

	/**
	 * @return 13 when the mode is 0, otherwise 0
	 */
	public static int pickMode() {
		// Any mode other than 0 gives 0.
		return getMode() == 0 ? 13 : 0;
	}

	/** the action of entries built without an updater: {@link #spanLeadingLabel} */
	public static final BiConsumer DEFAULT = spanLeadingLabel;
}
