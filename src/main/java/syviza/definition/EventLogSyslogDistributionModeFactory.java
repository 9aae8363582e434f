/*
 * Creates an EventLogSyslogDistributionMode for the given name and number, passing an empty
 * attribute array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class EventLogSyslogDistributionModeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new EventLogSyslogDistributionMode(s, i, new AttributeMapUtil[0]);
    }
}
