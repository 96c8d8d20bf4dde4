package app.inspector.section;

import app.model.ActionTarget;
import app.model.ColorElement;

import org.eclipse.gef.commands.Command;

/**
 * Applies the owning section's command to colour elements.
 */
class ValueCommandAdapter extends ButtonHelper
{
    /**
     * The owning section
     */
    final FlatFormSection owner;

    /**
     * @param parent  the section
     * @param content the owner
     */
    ValueCommandAdapter(FlatFormSection parent, BasePropertySection content)
    {
        super(content);

        owner = parent;
    }

    /**
     * @param element the target element
     * @param forward command direction
     * @return the command
     */
    protected Command createElementCommand(ColorElement element, boolean forward)
    {
        return owner.createCommand(element, forward);
    }

    /**
     * the value is set only for elements that are colour based
     *
     * @param element the element
     * @return {@link ColorElement#isColor()}
     */
    protected boolean isColorElement(ColorElement element)
    {
        return element.isColor();
    }

    /**
     * @param target the element
     * @return {@link #isColorElement(ColorElement)}
     */
    @Override protected boolean isApplicable(ActionTarget target)
    {
        return isColorElement((ColorElement) target);
    }

    /**
     * @param target  the target element
     * @param forward command direction
     * @return the command
     */
    @Override protected Command createCommand(ActionTarget target, boolean forward)
    {
        return createElementCommand((ColorElement) target, forward);
    }
}
