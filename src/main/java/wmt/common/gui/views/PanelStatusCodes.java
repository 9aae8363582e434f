package wmt.common.gui.views;

import wmt.common.framework.LedPanelStatus;

/**
 * Numeric codes for the LED panel's states: 0 for a panel in normal state, 1 for one that is
 * alarming and 2 for one in a critical alarm.
 */
public final class PanelStatusCodes
{
    public static final int NORMAL = 0;
    public static final int ALARMING = 1;
    public static final int CRITICAL = 2;

    private PanelStatusCodes()
    {
    }

    public static int codeOf(LedPanelStatus status)
    {
        if (status.isCritical())
            return CRITICAL;
        if (status.isAlarming())
            return ALARMING;
        return NORMAL;
    }
}
