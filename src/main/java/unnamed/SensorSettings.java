/*
 * Holds a sensor's settings: a divider index, a clock source and an enabled flag. A change
 * notification fires only when a value actually changes. The starting values are divider -1, no
 * clock source and disabled. Divider and clock changes pass true to fireChange, while enabling or
 * disabling passes false.
 */
package unnamed;

import wmt.common.framework.SettingsBase;
import wmt.common.framework.SettingsContext;
import wmt.common.sensormodels.ClockSettings;
import wmt.common.sensormodels.ClockSource;

public final class SensorSettings extends SettingsBase
    implements Settings, ClockSettings
{

    public SensorSettings(SettingsContext settingscontext)
    {
        super(settingscontext);
        index = -1;
        model = ClockSource.NONE;
        enabled = false;
        setSilent(false);
    }


    public final int getDivider()
    {
        return index;
    }


    /**
     * Accepts any int; only setLevel checks the range.
     */
    public final void setDivider(int i)
    {
        // Setting the value it already has fires nothing.
        if (index != i)
        {
            index = i;
            fireChange(true);
        }
    }


    /** The sensor's level, as the terminal holds it: the divider, -1 while off. */
    public final int getLevel()
    {
        return getDivider();
    }

    /**
     * Takes the level the terminal reports; -1 is off and 0 the default level, and a level below
     * -1 is not supported.
     */
    public final void setLevel(int level)
    {
        if (level < -1)
            throw new IllegalArgumentException("Unsupported level " + level);
        setDivider(level);
    }


    public final ClockSource getClockSource()
    {
        return model;
    }

    public final void setClockSource(ClockSource b)
    {
        // Null is rejected before the comparison. Sources are compared by identity, so only a
        // different instance fires a change.
        if (b == null)
            throw new NullPointerException();
        if (model != b)
        {
            model = b;
            fireChange(true);
        }
    }


    public final boolean isActive()
    {
        return enabled;
    }


    public final void setEnabled(boolean flag)
    {
        if (enabled != flag)
        {
            enabled = flag;
            fireChange(false);
        }
    }


    private int index;
    private ClockSource model;
    private boolean enabled;
}
