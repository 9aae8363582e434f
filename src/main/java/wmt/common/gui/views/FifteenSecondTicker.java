/*
 * A TimeScale with a tick every 15 seconds of epoch time, drawn in mid grey, with no label, parent
 * or child.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.util.Calendar;

public final class FifteenSecondTicker implements TimeScale
{

    public boolean isDayStart( final Calendar calendar )
    {
        final long seconds = calendar.getTimeInMillis() / 1000L;
        // Milliseconds are cut to whole seconds first, so 30,999 ms gives second 30 and is a tick;
        // second 0 never is.
        return seconds != 0L && seconds % 15L == 0L;
    }

    public String formatLabel( final Calendar calendar )
    {
        return "";
    }

    public long getDuration()
    {
        return 15000L;
    }

    public TimeScale getParent()
    {
        return null;
    }

    public TimeScale getChild()
    {
        return null;
    }

    public Color getColor()
    {
        return new Color( 0xA0A0A0 );
    }
}
