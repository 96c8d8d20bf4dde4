package app.inspector.section;

import app.model.ActionTarget;
import app.model.ColorElement;
import app.model.SizeType;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Control;

/**
 * Resizes elements that have a custom size.
 */
class CustomSizeCommandAdapter extends ButtonHelper
{
    /**
     * The owning section
     */
    final AbstractSizeSection owner;

    /**
     * @param parent  the section
     * @param content the owner
     */
    CustomSizeCommandAdapter(AbstractSizeSection parent, BasePropertySection content)
    {
        super(content);

        owner = parent;
    }

    /**
     * nothing is attached
     *
     * @param button the control
     */
    @Override protected void attach(final Control button)
    {

    }

    /**
     * @param element the target element
     * @param forward command direction
     * @return the command
     */
    protected Command createElementCommand(final ColorElement element, final boolean forward)
    {
        int width = AbstractSizeSection.computeSize(forward,
                Integer.parseInt(AbstractSizeSection.getTextWidget(owner).getText()),
                element.getSize(),
                AbstractSizeSection.getModel(owner).getDefault());
        AbstractSizeSection.getModel(owner).setValue(width, true);

        return owner.createCommand(element, owner.getNewSize(element, forward), forward);
    }

    /**
     * applicable
     *
     * @param element the element
     * @return whether {@link ColorElement#getSizeType()} is {@link SizeType#CUSTOM_SIZE}
     */
    protected boolean isCustomSize(final ColorElement element)
    {
        return element.getSizeType() == SizeType.CUSTOM_SIZE;
    }

    /**
     * applicable
     *
     * @param target the element
     * @return {@link #isCustomSize(ColorElement)}
     */
    @Override protected boolean isApplicable(final ActionTarget target)
    {
        return isCustomSize((ColorElement) target);
    }

    /**
     * @param target  the target element
     * @param forward command direction
     * @return the command
     */
    @Override protected Command createCommand(final ActionTarget target, final boolean forward)
    {
        return createElementCommand((ColorElement) target, forward);
    }
}
