package app.editor.image;

import app.editor.util.ColorUtils;
import app.editor.util.ImageUtils;
import app.editor.plugin.PluginActivator;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.model.ImageElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** Property section showing a preview of the image of the selected
  * ImageElement widgets, with a button to change it. */
public class ImageSection extends BasePropertySection<ImageElement> {

	/** The listener for changes in the ImageElement properties. */
	private final  PropertyChangeListener  propertyListener = new  PropertyListener (this);

	/** Background color, used for the image not covering the whole
	  * preview area. */
	private static final  RGB  backgroundColor = new  RGB (236, 236, 236);

	/** The dimensions of the preview area. */
	private static final  int  maxPreviewWidth = 250, maxPreviewHeight = 400;

	/** The label which shows the preview. */
	private  Label imageLabel;

	/** The button to load a new image. */
	private  Button changeImageButton;

	/** The image to display. */
	private  Image image;

	/** Image registry key of the image shown when the elements have no image. */
	private static final  String  imageRegistryKey = "".intern();

	/** Converts  {@link RGB}  to  {@link java.awt.Color}. */
	private static Color  toColor(RGB  rgb) {
		return new  Color(rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public void createControls(Composite  parent, TabbedPropertySheetPage  tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite imageSection = getWidgetFactory().createComposite(parent);
		GridLayoutFactory.fillDefaults().extendedMargins(7, 6, 15, 3).applyTo(imageSection);

		Composite preview = getWidgetFactory().createComposite(imageSection);
		preview.setBackground(ColorUtils.getColor(backgroundColor));
		GridLayoutFactory.swtDefaults().margins(7, 7).applyTo(preview);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(preview);

		imageLabel = getWidgetFactory().createLabel(preview, null, SWT.NONE);
		imageLabel.setBackground(ColorUtils.getColor(backgroundColor));
		GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, maxPreviewHeight).applyTo(imageLabel);

		changeImageButton = getWidgetFactory().createButton(imageSection, InspectorMessages .ImageElementSection_buttonChangeImage, SWT.PUSH);
		addChangeButtonListener();
	}

	/** Adds a listener to the change image button.
	  * Called from {@link #createControls(Composite, TabbedPropertySheetPage)}. */
	private void addChangeButtonListener() {
		changeImageButton.addSelectionListener(new  ChangeImageListener (this));
	}

	@Override
	public void refresh() {
		if (!isUpdating())
			return ;

		Image  firstImage = getModelAdapters().get(0).getImage();
		boolean sameImage = true;
		for (ImageElement  selectedElement : getModelAdapters()) {
			if (firstImage != selectedElement.getImage()) {
				sameImage = false;
			}
		}

		// Update the preview.
		if (! sameImage) {
			imageLabel.setImage(null);
		} else {
			applyImage(this, firstImage);
		}

		clearUpdating();
	}

	/** Updates the preview. Sets the used controls to wanted size. */
	private void updatePreview(Image  previewImage) {
		if (previewImage == null || imageLabel .isDisposed())
			return ;

		Rectangle  bounds = previewImage.getBounds();
		Dimension  displaySize;

		if (bounds.width < maxPreviewWidth && bounds.height < maxPreviewHeight) {
			displaySize = new  Dimension (bounds.width, bounds.height);
		} else {
			displaySize = ImageUtils.scaleToFit(bounds.width, bounds.height,
					maxPreviewWidth, maxPreviewHeight);
		}

		GridData  labelConstraints = (GridData ) imageLabel .getLayoutData();
		labelConstraints.widthHint  = displaySize.width;
		labelConstraints.heightHint = displaySize.height;

		// Draw the image on a preview area.

		Image  oldImage = image;

		java.awt.Image  awtImage = ImageUtils.toAwtImage(previewImage.getImageData());
		BufferedImage  scaledImage = ImageUtils.scale(awtImage, displaySize.width, displaySize.height);

		BufferedImage  previewArea = new  BufferedImage (displaySize.width, displaySize.height, BufferedImage .TYPE_INT_RGB);
		Graphics2D  g2d = previewArea.createGraphics();
		g2d.setColor(toColor(backgroundColor));
		g2d.fillRect(0, 0, displaySize.width, displaySize.height);
		g2d.drawImage(scaledImage, null, 0, 0);
		g2d.dispose();

		image  = new  Image (Display .getDefault(), ImageUtils.toImageData(previewArea));
		imageLabel .setImage(image);

		if (oldImage != null && !oldImage.isDisposed())
			oldImage.dispose();

		layoutParents();
	}

	/** Layouts the nearest enclosing tabbed property composite after
	  * changing size of the {@linkplain #imageLabel}. */
	private void layoutParents() {
		Composite  toLayout = imageLabel .getParent();
		while (toLayout != null) {
			if (toLayout instanceof  TabbedPropertyComposite ) {
				toLayout.layout(true, true);
				return;
			}

			toLayout = toLayout.getParent();
		}
	}

	@Override
	protected  PropertyChangeListener  createChangeListener() {
		return propertyListener;
	}

	@Override
	public void dispose() {
		if (image != null)
			image.dispose();

		super.dispose();
	}

	/** Used by the property change listener.
	  * Sets the new image to this controls; without one, the placeholder. */
	static void applyImage(ImageSection  imageSection, Image  newImage) {
		imageSection.updatePreview(newImage != null ? newImage : PluginActivator.getDefault().getImageRegistry().get(imageRegistryKey));
	}
}
