/*
 * Stand-in for the Nebula Opal RoundedToolbar, which no registry reachable here serves: a row of
 * toggle or radio items in a rounded frame, with only what the inspector calls. A click on an
 * enabled item selects it (a radio item unselects the other radio items, a toggle item flips) and
 * notifies the item's selection listeners.
 */
package org.eclipse.nebula.widgets.opal.roundedtoolbar;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * Lays the items out left to right, each as wide as its getWidth value. The same running offset is
 * used to paint them, to find the item under a mouse-up or hover, and to size the toolbar.
 */
public class RoundedToolbar extends Canvas {

	private final List<RoundedToolItem> items = new ArrayList<>();
	private int cornerRadius;

	public RoundedToolbar(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseUp, e -> click(itemAt(e.x)));
		addListener(SWT.MouseMove, e -> {
			RoundedToolItem item = itemAt(e.x);
			setToolTipText(item == null ? null : item.getTooltipText());
		});
	}

	void add(RoundedToolItem item) {
		items.add(item);
	}

	public RoundedToolItem[] getItems() {
		return items.toArray(new RoundedToolItem[0]);
	}

	public void setCornerRadius(int radius) {
		cornerRadius = radius;
		redraw();
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		int width = 0;
		int height = 0;
		for (RoundedToolItem item : items) {
			width += item.getWidth();
			Image image = item.getImage();
			height = Math.max(height, image == null ? 16 : image.getBounds().height);
		}
		return new Point(wHint == SWT.DEFAULT ? width + 1 : wHint, hHint == SWT.DEFAULT ? height + 9 : hHint);
	}

	private RoundedToolItem itemAt(int x) {
		int left = 0;
		for (RoundedToolItem item : items) {
			if (x >= left && x < left + item.getWidth()) {
				return item;
			}
			left += item.getWidth();
		}
		return null;
	}

	private void click(RoundedToolItem item) {
		if (item == null || !item.getEnabled()) {
			return;
		}
		if ((item.getStyle() & SWT.RADIO) != 0) {
			items.stream().filter(other -> (other.getStyle() & SWT.RADIO) != 0).forEach(other -> other.setSelection(other == item));
		} else {
			item.setSelection(!item.getSelection());
		}
		Event event = new Event();
		event.item = item;
		item.notifyListeners(SWT.Selection, event);
	}

	private void paint(GC gc) {
		Rectangle area = getClientArea();
		gc.setAntialias(SWT.ON);
		gc.fillRoundRectangle(0, 0, area.width - 1, area.height - 1, cornerRadius, cornerRadius);
		int left = 0;
		for (RoundedToolItem item : items) {
			if (item.getSelection()) {
				gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
				gc.fillRoundRectangle(left + 1, 1, item.getWidth() - 2, area.height - 3, cornerRadius, cornerRadius);
			}
			// Only an item's image is painted here, whereas the Opal toolbar also draws an item's
			// text, which this stub never shows.
			Image image = !item.getEnabled() ? item.getDisabledImage() : item.getSelection() ? item.getSelectionImage() : item.getImage();
			if (image != null) {
				Rectangle bounds = image.getBounds();
				gc.drawImage(image, left + (item.getWidth() - bounds.width) / 2, (area.height - bounds.height) / 2);
			}
			left += item.getWidth();
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
			if (left < area.width - 1) {
				gc.drawLine(left, 0, left, area.height - 1);
			}
		}
		gc.drawRoundRectangle(0, 0, area.width - 1, area.height - 1, cornerRadius, cornerRadius);
	}
}
