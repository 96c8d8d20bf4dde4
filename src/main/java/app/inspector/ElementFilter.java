package app.inspector;

import app.fretboard.model.element.FretboardElement;
import app.fretboard.support.ElementPredicates;
import app.fretboard.support.ColouredElement;

import java.util.Optional;

import org.eclipse.jface.viewers.IFilter;

public class ElementFilter implements IFilter {

  @Override
  public boolean select(Object toTest) {
    return Optional.ofNullable(toTest)
      .filter(FretboardElement.class::isInstance)
      .map(FretboardElement.class::cast)
      .map(FretboardElement::getColouredElement)
      .map(ColouredElement::getColours)
      .filter(ElementPredicates::isApplicable)
      .isPresent();
  }
}
