/*
 * Page host that also supplies a colour command factory for detail views.
 */
package app.inspector.section;

import app.inspector.command.ColourCommandFactory;

public interface DetailHost extends PageHost {
  ColourCommandFactory getDetailModel();
}
