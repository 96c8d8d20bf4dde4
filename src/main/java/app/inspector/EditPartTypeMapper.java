package app.inspector;

import org.eclipse.gef.EditPart;
import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

/**
 * Maps an edit part to the class of its model.
 */
public class EditPartTypeMapper extends AbstractTypeMapper {

	/*
	 * @see org.eclipse.ui.views.properties.tabbed.ITypeMapper#mapType(java.lang.Object)
	 */
	@Override
	public Class mapType(Object object) {
		if (object instanceof EditPart) {
			EditPart editPart = (EditPart) object;
			return editPart.getModel().getClass();
		}
		return super.mapType(object);
	}
}
