/*
 * Presents an integer source as a two-state switch. getValue maps 0 to offValue and any
 * other integer to onValue, and choosing offValue writes 0 back and marks the source dirty.
 * Listeners attach to a PublishedValue over the source, whose ChangeRelay calls back into this
 * model's publisher.
 */
package unnamed;

import portal.publishers.RadioPublishedScalar;
import portal.publishers.ErrorList;
import portal.publishers.PublishedValue;

public final class SwitchModel
    implements ConfigurableValue2
{
    private final RadioPublishedScalar source;
    private Object onValue;
    private Object offValue;
    final PublishedValue publisher;

    /**
     * Always uses OptionValue.onValue and OptionValue.offValue as the two states.
     */
    public static SwitchModel create(RadioPublishedScalar refreshablevalue)
    {
        return new SwitchModel(refreshablevalue, OptionValue.onValue, OptionValue.offValue);
    }

    private SwitchModel(RadioPublishedScalar refreshablevalue, Object obj, Object obj1)
    {
        source = refreshablevalue;
        onValue = obj;
        offValue = obj1;
        publisher = new PublishedValue(source, new ChangeRelay(this));
    }

    public final void attach(Refreshable3 abstractrefreshable)
    {
        publisher.attach(abstractrefreshable);
    }

    public final void detach(Refreshable3 abstractrefreshable)
    {
        publisher.detach(abstractrefreshable);
    }

    public final boolean isActive()
    {
        return publisher.isActive();
    }

    public final boolean isEditable()
    {
        return source.isEditable();
    }

    public final boolean isVisible()
    {
        return source.isVisible();
    }

    public final ErrorList getState()
    {
        return publisher.getState();
    }

    public final Object getValue()
    {
        if(getLowerBound().intValue() == 0)
            return offValue;
        else
            return onValue;
    }

    public final IntHolder getLowerBound()
    {
        return (IntHolder)source.getRawValue();
    }

    public final IntHolder getUpperBound()
    {
        return (IntHolder)source.getValue();
    }

    /**
     * Compares by identity, so only the exact offValue object writes 0. onValue writes nothing
     * and, with assertions enabled, checks that getUpperBound is nonzero.
     */
    public final void setValue(Object obj)
    {
        if(obj == offValue)
        {
            setBound(new IntHolder(0.0D));
            return;
        }
        assert obj == onValue;
        assert getUpperBound().intValue() != 0;
    }

    /**
     * markDirty follows setValue, so the source is flagged after the new value is stored.
     */
    public final void setBound(IntHolder intholder)
    {
        source.setValue(intholder);
        source.markDirty();
    }

    public final boolean isModified()
    {
        return source.isVisible();
    }

    public final boolean hasValue()
    {
        return isEditable();
    }

    public final boolean isAvailable()
    {
        return isEditable();
    }

    /** Readable and without errors. */
    public final boolean isValid()
    {
        return isEditable() && !getState().hasErrors();
    }

    /** The switch's integer, as the number, mode and selected index. */
    public final IntHolder getNumber()
    {
        return getLowerBound();
    }

    public final IntHolder getMode()
    {
        return getNumber();
    }

    public final IntHolder getSelectedIndex()
    {
        return getNumber();
    }

    public final IntHolder getModifier()
    {
        return IntHolder.ONE;
    }

    /** Off, written as 0, is the default state. */
    public final boolean hasDefault()
    {
        return true;
    }

    public final IntHolder getDefaultIndex()
    {
        return IntHolder.ZERO;
    }
}
