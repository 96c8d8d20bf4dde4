/*
 * Stand-in for the Nebula Opal SwitchButton, which no registry here serves: a two-state switch
 * drawn on a canvas, with a text for each state. A click flips the state and notifies the
 * selection listeners. Only the members that the inspector calls.
 */
package org.eclipse.nebula.widgets.opal.switchbutton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * Each mouse-up flips the state and then notifies the listeners. The knob and the text for the
 * current state are drawn from the control's present size.
 */
public class SwitchButton extends Canvas {

	private boolean selection;
	private String textForSelect = "";
	private String textForUnselect = "";

	public SwitchButton(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseUp, e -> {
			setSelection(!selection);
			notifyListeners(SWT.Selection, new Event());
		});
	}

	private void paint(GC gc) {
		Point size = getSize();
		int knob = size.y - 4;
		gc.setBackground(getDisplay().getSystemColor(selection ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.fillRoundRectangle(0, 0, size.x - 1, size.y - 1, size.y, size.y);
		gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gc.fillOval(selection ? size.x - knob - 2 : 2, 2, knob, knob);
		String text = selection ? textForSelect : textForUnselect;
		gc.setForeground(getDisplay().getSystemColor(selection ? SWT.COLOR_LIST_SELECTION_TEXT : SWT.COLOR_BLACK));
		gc.drawString(text, selection ? 6 : knob + 6, (size.y - gc.textExtent(text).y) / 2, true);
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		GC gc = new GC(this);
		Point select = gc.textExtent(textForSelect);
		Point unselect = gc.textExtent(textForUnselect);
		gc.dispose();
		int height = Math.max(select.y, unselect.y) + 6;
		return new Point(Math.max(select.x, unselect.x) + height + 12, height);
	}

	public boolean getSelection() {
		return selection;
	}

	public void setSelection(boolean selection) {
		this.selection = selection;
		redraw();
	}

	public void setTextForSelect(String text) {
		textForSelect = text;
	}

	public void setTextForUnselect(String text) {
		textForUnselect = text;
	}

	public void addSelectionListener(SelectionListener listener) {
		addListener(SWT.Selection, e -> listener.widgetSelected(new SelectionEvent(e)));
	}
}
