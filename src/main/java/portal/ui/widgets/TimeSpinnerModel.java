package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.ContextValidator;
import unnamed.ValueHolder3;

/**
 * Spinner model of seconds that steps by 60 between 0 and one day, and notifies listeners only
 * when the value actually changes.
 */
final class TimeSpinnerModel
    implements SpinnerModel
{

    public final void setValue(Object obj)
    {
        // The comparison is made before the new value is stored, so setting the current value
        // again notifies no one.
        boolean flag = !ContextValidator.equalsNullSafe(obj, ValueHolder3.boxInt(seconds));
        // The value must be an Integer; a null value throws here.
        seconds = ((Integer)obj).intValue();
        if(flag)
        {
            // Listeners are notified from a copy of the list, so they can add or remove themselves
            // during notification.
            for(Iterator iterator = (new ArrayList(listeners)).iterator(); iterator.hasNext();)
            {
                ChangeListener changelistener = (ChangeListener)iterator.next();
                changelistener.stateChanged(new ChangeEvent(this));
            }

        }
    }

    public final Object getValue()
    {
        return ValueHolder3.boxInt(seconds);
    }

    public final Object getPreviousValue()
    {
        // The lower bound is 0; for example, 30 steps back to 0.
        return ValueHolder3.boxInt(Math.max(0, seconds - 60));
    }

    public final Object getNextValue()
    {
        // capped at one day in seconds
        return ValueHolder3.boxInt(Math.min(0x15180, seconds + 60));
    }

    public final void addChangeListener(ChangeListener changelistener)
    {
        listeners.add(changelistener);
    }

    public final void removeChangeListener(ChangeListener changelistener)
    {
        listeners.remove(changelistener);
    }

    private int seconds;
    private List listeners;

    TimeSpinnerModel(SpinnerWidget timespinnerfield)
    {
        seconds = 0;
        listeners = new ArrayList();
    }
}
