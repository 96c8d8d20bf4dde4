/*
 * Stand-in for the Nebula TableCombo widget, which no registry here serves: a read-only field
 * showing the selected row of a drop-down table. Only the members that the code calls.
 */
package org.eclipse.nebula.widgets.tablecombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * A click on the arrow or on the label drops the table down in a popup below the combo. Choosing a
 * row there hides the popup, shows that row in the label and notifies the listeners.
 */
public class TableCombo extends Composite {

	private final CLabel field;
	private final Shell popup;
	private final Table table;
	private int displayColumn;
	private boolean showImage;
	private boolean showColor;
	private boolean showFont;
	private int visibleItemCount = 5;

	public TableCombo(Composite parent, int style) {
		// Only SWT.BORDER is kept, and the field is a CLabel, so it cannot be typed in. The Nebula
		// TableCombo uses a Text field, which is editable unless SWT.READ_ONLY is given.
		super(parent, style & SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = layout.marginHeight = layout.horizontalSpacing = 0;
		setLayout(layout);
		field = new CLabel(this, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = 140;
		field.setLayoutData(data);
		Button arrow = new Button(this, SWT.ARROW | SWT.DOWN);
		popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(new FillLayout());
		table = new Table(popup, SWT.SINGLE | SWT.FULL_SELECTION);
		arrow.addListener(SWT.Selection, e -> dropDown());
		field.addListener(SWT.MouseDown, e -> dropDown());
		table.addListener(SWT.MouseUp, e -> choose());
		table.addListener(SWT.DefaultSelection, e -> choose());
		popup.addListener(SWT.Deactivate, e -> popup.setVisible(false));
		addListener(SWT.Dispose, e -> popup.dispose());
	}

	private void dropDown() {
		Point at = toDisplay(0, getSize().y);
		int rows = Math.min(visibleItemCount, Math.max(1, table.getItemCount()));
		popup.setBounds(at.x, at.y, getSize().x, rows * table.getItemHeight() + 2 * table.getBorderWidth());
		popup.setVisible(true);
		table.setFocus();
	}

	private void choose() {
		int index = table.getSelectionIndex();
		popup.setVisible(false);
		if (index >= 0) {
			select(index);
			notifyListeners(SWT.Selection, new Event());
		}
	}

	/** The drop-down table; its items are the rows. */
	public Table getTable() {
		return table;
	}

	public int getSelectionIndex() {
		return table.getSelectionIndex();
	}

	/** Selects the row and shows it in the field. */
	public void select(int index) {
		table.setSelection(index);
		TableItem item = table.getItem(index);
		field.setText(item.getText(displayColumn));
		field.setImage(showImage ? item.getImage(displayColumn) : null);
		if (showColor) {
			field.setForeground(item.getForeground());
		}
		if (showFont) {
			field.setFont(item.getFont());
		}
	}

	public void clearSelection() {
		table.deselectAll();
		field.setText("");
		field.setImage(null);
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		field.setFont(font);
		table.setFont(font);
	}

	public void setShowTableLines(boolean show) {
		table.setLinesVisible(show);
	}

	public void setShowTableHeader(boolean show) {
		table.setHeaderVisible(show);
	}

	public void setDisplayColumnIndex(int column) {
		displayColumn = column;
	}

	public void setShowImageWithinSelection(boolean show) {
		showImage = show;
	}

	public void setShowColorWithinSelection(boolean show) {
		showColor = show;
	}

	public void setShowFontWithinSelection(boolean show) {
		showFont = show;
	}

	public void setVisibleItemCount(int count) {
		visibleItemCount = count;
	}
}
