/*
 * The icons that mark a diagnostic state: a loopback facing the line, a loopback facing the radio,
 * and an alarm.
 */
package wmt.common.framework;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

public final class StatusIcon
{
    /** A loopback towards the line side. */
    public static final IconResource LINE_LOOPBACK = new IconResource("line_loopback.png");

    /** A loopback towards the radio side. */
    public static final IconResource RADIO_LOOPBACK = new IconResource("radio_loopback.png");

    /** An alarm, such as a transmitted AIS. */
    public static final IconResource ALARM = Icons.alarmIcon;

    private StatusIcon() {
    }
}
