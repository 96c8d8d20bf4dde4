/*
 * Stand-in for the Nebula GalleryItem: an item of the Gallery stand-in. An item made on the
 * gallery is a group; an item made on a group is a tile of it.
 */
package org.eclipse.nebula.widgets.gallery;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Item;

public class GalleryItem extends Item {

	final List<GalleryItem> items = new ArrayList<>();
	Rectangle bounds;

	public GalleryItem(Gallery parent, int style) {
		super(parent, style);
		parent.items.add(this);
	}

	public GalleryItem(GalleryItem parent, int style) {
		super(parent, style);
		parent.items.add(this);
	}

	public GalleryItem[] getItems() {
		return items.toArray(new GalleryItem[0]);
	}

	@Override
	protected void checkSubclass() {
		// a widget outside SWT's packages, as the Nebula item is
	}
}
