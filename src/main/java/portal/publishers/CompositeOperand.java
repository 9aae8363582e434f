/*
 * Combines several published values into one. Editability needs all of the operands and visibility
 * needs any one of them. Error state and listeners are handled by a single PublishedValue built
 * over the same operands.
 */
package portal.publishers;

import unnamed.Refreshable3;

public final class CompositeOperand
    implements PublishedValue2
{

    public CompositeOperand(PublishedValue2 apublishedvalue2[])
    {
        operands = apublishedvalue2;
        composite = new PublishedValue(apublishedvalue2, new ConditionalRefresh(this));
    }

    public final boolean isEditable()
    {
        // An empty operand array counts as editable, because no operand fails the test.
        for(int i = 0; i < operands.length; i++)
            if(!operands[i].isEditable())
                return false;

        return true;
    }

    public final boolean isVisible()
    {
        // An empty operand array is never visible.
        for(int i = 0; i < operands.length; i++)
            if(operands[i].isVisible())
                return true;

        return false;
    }

    public final ErrorList getState()
    {
        return composite.getState();
    }

    public final void attach(Refreshable3 refreshable)
    {
        composite.attach(refreshable);
    }

    public final void detach(Refreshable3 refreshable)
    {
        composite.detach(refreshable);
    }

    /** The combined error state, as getState(). */
    public final ErrorList getPublisher()
    {
        return getState();
    }

    public final boolean isActive()
    {
        return composite.isActive();
    }

    final PublishedValue composite;
    private PublishedValue2 operands[];
}
