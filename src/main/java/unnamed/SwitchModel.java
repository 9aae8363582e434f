/*
 * Presents an integer source as a two-state switch. getCurrentValue maps 0 to offValue and any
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

    public final void addListener(Refreshable3 abstractrefreshable)
    {
        publisher.attach(abstractrefreshable);
    }

    public final void removeListener(Refreshable3 abstractrefreshable)
    {
        publisher.detach(abstractrefreshable);
    }

    public final boolean isActive()
    {
        return publisher.isActive();
    }

    public final boolean isEnabled()
    {
        return source.isEditable();
    }

    public final boolean isVisible()
    {
        return source.isVisible();
    }

    public final ErrorList getSubscription()
    {
        return publisher.getState();
    }

    public final Object getCurrentValue()
    {
        if(getValue().intValue() == 0)
            return offValue;
        else
            return onValue;
    }

    public final IntHolder getValue()
    {
        return (IntHolder)source.getRawValue();
    }

    public final IntHolder getMinimum()
    {
        return (IntHolder)source.getValue();
    }

    /**
     * Compares by identity, so only the exact offValue object writes 0. onValue writes nothing
     * and, with assertions enabled, checks that getMinimum is nonzero.
     */
    public final void handleValueChange(Object obj)
    {
        if(obj == offValue)
        {
            setValue(new IntHolder(0.0D));
            return;
        }
        assert obj == onValue;
        assert getMinimum().intValue() != 0;
    }

    /**
     * markDirty follows setValue, so the source is flagged after the new value is stored.
     */
    public final void setValue(IntHolder intholder)
    {
        source.setValue(intholder);
        source.markDirty();
    }

    public final boolean isSelected()
    {
        return source.isVisible();
    }
}
