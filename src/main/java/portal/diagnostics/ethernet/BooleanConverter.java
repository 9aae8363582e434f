package portal.diagnostics.ethernet;

import portal.publishers.Transformer2;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;

/**
 * Reads the gig-Ethernet state as a flag: true while the port is fitted (any non-zero state).
 */
final class BooleanConverter implements Transformer2
{
    BooleanConverter(EthernetPanel2 panel)
    {
    }

    public final Object transform(Object value)
    {
        return CalendarFormatter.toBoolean(((IntHolder) value).intValue() != 0);
    }
}
