/*
 * Page host with an interval colour command factory, a visibility switch and a dirty-state query.
 */
package app.inspector.section;

import app.inspector.command.IntervalColourCommandFactory;

public interface EditableHost extends PageHost {
  IntervalColourCommandFactory getEditModel();

  void setVisible(boolean vis);

  boolean isDirty();
}
