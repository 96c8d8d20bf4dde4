/*
 * Decides whether a selected object qualifies: it must be an EditPart whose model is a
 * FretboardElement whose colours ElementPredicates.isApplicable accepts.
 */
package app.inspector;

import app.fretboard.model.element.FretboardElement;
import app.editor.model.ElementPredicates;
import app.editor.model.ColouredElement;

import java.util.Optional;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.IFilter;

public class ElementFilter implements IFilter {

  @Override
  public boolean select(Object toTest) {
    // A null input, model, coloured element or colour value leaves the Optional empty, so select
    // returns false instead of throwing.
    return Optional.ofNullable(toTest).filter(EditPart.class::isInstance).map(part -> ((EditPart) part).getModel())
      .filter(FretboardElement.class::isInstance)
      .map(FretboardElement.class::cast)
      .map(FretboardElement::getColouredElement)
      .map(ColouredElement::getColours)
      .filter(ElementPredicates::isApplicable)
      .isPresent();
  }
}
