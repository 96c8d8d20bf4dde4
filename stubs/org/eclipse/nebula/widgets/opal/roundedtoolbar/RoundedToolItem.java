/*
 * Stand-in for the Nebula Opal RoundedToolItem, which no registry reachable here serves: an item of
 * a RoundedToolbar with its images, width, tooltip, selection and enabled state, and selection
 * listeners. Only what the inspector calls.
 */
package org.eclipse.nebula.widgets.opal.roundedtoolbar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;

/**
 * Holds an item's images, width, tooltip, selection and enabled flag for the RoundedToolbar, which
 * does the drawing. Each setter declared here except setTooltipText asks the toolbar to redraw.
 */
public class RoundedToolItem extends Item {

	private final RoundedToolbar parent;
	private Image selectionImage;
	private Image disabledImage;
	private String tooltipText;
	private int width = 24;
	private boolean selection;
	private boolean enabled = true;

	public RoundedToolItem(RoundedToolbar parent, int style) {
		super(parent, style);
		this.parent = parent;
		parent.add(this);
	}

	public void addSelectionListener(SelectionListener listener) {
		addTypedListener(listener, SWT.Selection);
	}

	public void removeSelectionListener(SelectionListener listener) {
		removeTypedListener(SWT.Selection, listener);
	}

	@Override
	public void setImage(Image image) {
		super.setImage(image);
		parent.redraw();
	}

	public Image getSelectionImage() {
		return selectionImage;
	}

	public void setSelectionImage(Image image) {
		selectionImage = image;
		parent.redraw();
	}

	public Image getDisabledImage() {
		return disabledImage;
	}

	public void setDisabledImage(Image image) {
		disabledImage = image;
		parent.redraw();
	}

	public String getTooltipText() {
		return tooltipText;
	}

	public void setTooltipText(String text) {
		tooltipText = text;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
		parent.redraw();
	}

	public boolean getSelection() {
		return selection;
	}

	public void setSelection(boolean selected) {
		selection = selected;
		parent.redraw();
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		parent.redraw();
	}
}
