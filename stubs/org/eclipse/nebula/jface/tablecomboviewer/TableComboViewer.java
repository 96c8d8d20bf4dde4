/*
 * Stand-in for the Nebula TableComboViewer, which no registry here serves: a JFace structured
 * viewer over a TableCombo, one row for each element. Only the members that the code calls.
 */
package org.eclipse.nebula.jface.tablecomboviewer;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Fills the TableCombo's table with one row for each input element through the label provider, and
 * maps selection to the combo's single selected row.
 */
public class TableComboViewer extends StructuredViewer {

	private final TableCombo tableCombo;

	public TableComboViewer(Composite parent, int style) {
		tableCombo = new TableCombo(parent, style);
		hookControl(tableCombo);
	}

	public TableCombo getTableCombo() {
		return tableCombo;
	}

	@Override
	public Control getControl() {
		return tableCombo;
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		refresh();
	}

	@Override
	protected void internalRefresh(Object element) {
		tableCombo.getTable().removeAll();
		for (Object child : getSortedChildren(getRoot())) {
			TableItem item = new TableItem(tableCombo.getTable(), SWT.NONE);
			item.setData(child);
			doUpdateItem(item, child, true);
		}
	}

	@Override
	protected void doUpdateItem(Widget widget, Object element, boolean fullMap) {
		ILabelProvider labels = (ILabelProvider) getLabelProvider();
		((TableItem) widget).setText(labels.getText(element));
		((TableItem) widget).setImage(labels.getImage(element));
	}

	@Override
	protected Widget doFindInputItem(Object element) {
		return equals(element, getRoot()) ? tableCombo : null;
	}

	@Override
	protected Widget doFindItem(Object element) {
		for (TableItem item : tableCombo.getTable().getItems()) {
			if (equals(item.getData(), element)) {
				return item;
			}
		}
		return null;
	}

	@Override
	protected List getSelectionFromWidget() {
		int index = tableCombo.getSelectionIndex();
		return index < 0 ? Collections.emptyList() : List.of(tableCombo.getTable().getItem(index).getData());
	}

	@Override
	protected void setSelectionToWidget(List list, boolean reveal) {
		Widget item = list == null || list.isEmpty() ? null : doFindItem(list.get(0));
		if (item == null) {
			tableCombo.clearSelection();
		} else {
			tableCombo.select(tableCombo.getTable().indexOf((TableItem) item));
		}
	}

	/**
	 * This is empty in this stub, so nothing scrolls into view, unlike the Nebula viewer, which
	 * shows the element's row.
	 */
	@Override
	public void reveal(Object element) {
	}
}
