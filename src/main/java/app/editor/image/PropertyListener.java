package app.editor.image;

import app.model.ImageElement;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Shows an element's new image in the section's preview when the element's image changes. */
class PropertyListener implements PropertyChangeListener {

	private final ImageSection section;

	PropertyListener(ImageSection section) {
		this.section = section;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Other property changes are ignored. The event source must be an ImageElement, or the
		// cast throws.
		if (ImageElement.IMAGE_NAME.equals(event.getPropertyName())) {
			ImageSection.applyImage(section, ((ImageElement) event.getSource()).getImage());
		}
	}
}
