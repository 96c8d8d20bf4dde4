/*
 * Accepts only edit parts whose model is a ShapeModel of the rounded-rectangle type; every other
 * object, including null, is rejected.
 */
package inspector.filters;

import app.model.NamedItem;
import app.core.model.ShapeModel;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.IFilter;

public class RoundedRectangleFilter implements IFilter {

	@Override
	public boolean select(Object toTest) {
		if (!(toTest instanceof EditPart)) {
			return false;
		}
		Object model = ((EditPart) toTest).getModel();
		if (!(model instanceof ShapeModel)) {
			return false;
		}
		return ((ShapeModel) model).getType() == NamedItem.ROUNDED_RECTANGLE;
	}

}
