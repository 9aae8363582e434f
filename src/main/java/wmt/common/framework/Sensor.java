package wmt.common.framework;

import java.util.TimeZone;

import unnamed.TerminalType;

/**
 * A sensor of a terminal: its name, its position among the terminal's sensors, the result of its
 * last reading, the kind of terminal it belongs to and, where it has one, its time zone.
 */
public interface Sensor
{
    String getName();

    int getPosition();

    ResultCode getStatus();

    TerminalType getTerminalType();

    boolean hasTimeZone();

    TimeZone getTimeZone();
}
