/*
 * Stand-in for the Nebula Gallery widget, which no registry here serves: a canvas that shows each
 * root item as a titled group and that group's items as tiles in rows. A click selects a tile
 * (SWT.Selection); a double click opens it (SWT.DefaultSelection); both carry the item.
 */
package org.eclipse.nebula.widgets.gallery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

public class Gallery extends Canvas {

	private static final int TILE_WIDTH = 130, TILE_HEIGHT = 40, GAP = 6, HEADER = 24;

	final List<GalleryItem> items = new ArrayList<>();
	private GalleryItem[] selection = {};

	public Gallery(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseDown, e -> selectAt(SWT.Selection, e));
		addListener(SWT.MouseDoubleClick, e -> selectAt(SWT.DefaultSelection, e));
	}

	public void addSelectionListener(SelectionListener listener) {
		TypedListener typed = new TypedListener(listener);
		addListener(SWT.Selection, typed);
		addListener(SWT.DefaultSelection, typed);
	}

	/** The groups. */
	public GalleryItem[] getItems() {
		return items.toArray(new GalleryItem[0]);
	}

	public void removeAll() {
		for (GalleryItem group : items) {
			group.items.forEach(GalleryItem::dispose);
			group.dispose();
		}
		items.clear();
		selection = new GalleryItem[0];
		redraw();
	}

	public GalleryItem[] getSelection() {
		return selection.clone();
	}

	public void setSelection(GalleryItem[] items) {
		selection = items.clone();
		redraw();
	}

	/** Places the groups and tiles for the given width; returns the height they take. */
	private int arrange(int width) {
		int columns = Math.max(1, (width - GAP) / (TILE_WIDTH + GAP));
		int y = 0;
		for (GalleryItem group : items) {
			group.bounds = new Rectangle(0, y, width, HEADER);
			y += HEADER;
			for (int i = 0; i < group.items.size(); i++) {
				group.items.get(i).bounds = new Rectangle(GAP + i % columns * (TILE_WIDTH + GAP),
						y + i / columns * (TILE_HEIGHT + GAP), TILE_WIDTH, TILE_HEIGHT);
			}
			y += (group.items.size() + columns - 1) / columns * (TILE_HEIGHT + GAP);
		}
		return y;
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		int width = wHint != SWT.DEFAULT ? wHint : GAP + 4 * (TILE_WIDTH + GAP);
		return new Point(width, hHint != SWT.DEFAULT ? hHint : arrange(width));
	}

	private void paint(GC gc) {
		arrange(getClientArea().width);
		for (GalleryItem group : items) {
			gc.setForeground(getForeground());
			gc.drawText(group.getText(), GAP, group.bounds.y + 4, true);
			for (GalleryItem item : group.items) {
				boolean selected = Arrays.asList(selection).contains(item);
				Rectangle r = item.bounds;
				gc.setBackground(getDisplay().getSystemColor(selected ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_LIST_BACKGROUND));
				gc.fillRectangle(r);
				gc.setForeground(getDisplay().getSystemColor(selected ? SWT.COLOR_LIST_SELECTION_TEXT : SWT.COLOR_WIDGET_NORMAL_SHADOW));
				gc.drawRectangle(r.x, r.y, r.width - 1, r.height - 1);
				gc.setForeground(getDisplay().getSystemColor(selected ? SWT.COLOR_LIST_SELECTION_TEXT : SWT.COLOR_LIST_FOREGROUND));
				Point text = gc.textExtent(item.getText());
				gc.drawText(item.getText(), r.x + (r.width - text.x) / 2, r.y + (r.height - text.y) / 2, true);
			}
		}
	}

	/** Selects the tile under the mouse and tells the listeners, as the given event type. */
	private void selectAt(int type, Event mouse) {
		arrange(getClientArea().width);
		for (GalleryItem group : items) {
			for (GalleryItem item : group.items) {
				if (item.bounds.contains(mouse.x, mouse.y)) {
					setSelection(new GalleryItem[] { item });
					Event event = new Event();
					event.item = item;
					notifyListeners(type, event);
					return;
				}
			}
		}
	}
}
