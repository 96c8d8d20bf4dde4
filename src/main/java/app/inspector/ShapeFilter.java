/*
 * Decides whether a tabbed-properties section applies to a selection by accepting only edit parts
 * whose model is a Note with a marker shape type other than X. Every other object, including edit
 * parts with other models, is rejected.
 */
package app.inspector;

import app.core.model.Note;
import app.editor.model.ShapeType;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.IFilter;

/**
 * Accepts note edit parts whose shape is not an X.
 */
public class ShapeFilter implements IFilter {
  public ShapeFilter() {
  }

  public boolean select(Object toTest) {
    if (toTest instanceof EditPart) {
      EditPart editPart = (EditPart) toTest;
      if (editPart.getModel() instanceof Note) {
        Note note = (Note) editPart.getModel();
        // Only the X type is excluded, so any shape type added later is accepted by the default
        // branch.
        switch (note.getMarkerShape().getType()) {
          case X:
            return false;
          default:
            return true;
        }
      }

    }
    return false;
  }

  private static String[] stringCache;

  public static void setStringCache(String[] arr) {
    stringCache = arr;
  }

  public static String[] getStringCache() {
    return stringCache;
  }

  static {
	// The class initialiser makes the shared cache a five-slot array unless it is already set.
	if (getStringCache() == null)
		ShapeFilter.setStringCache(new String[5]);
  }
}
