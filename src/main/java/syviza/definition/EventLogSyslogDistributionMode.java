/*
 * Defines a single distribution mode, UDP with value 1, then builds the TYPE table; the
 * EventLogSyslogDistributionModeFactory passed to it constructs further instances through the
 * package-level constructor.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EventLogSyslogDistributionMode extends EnumBase
{

    public static final EnumTable TYPE;
    private static Class componentClass;

    static 
    {
        new EventLogSyslogDistributionMode("UDP", 1, new AttributeMapUtil[0]);
        // componentClass starts null, so the branch runs once and caches the Class of
        // EventLogSyslogDistributionMode.
        Class type = componentClass;
        if(type == null)
        {
            type = new EventLogSyslogDistributionMode[0].getClass().getComponentType();
            componentClass = type;
        }
        TYPE = new EnumTable("EventLogSyslogDistributionMode", type, new EventLogSyslogDistributionModeFactory());
    }

    private EventLogSyslogDistributionMode(String s, int i, AttributeMapUtil attributes[], byte b)
    {
        super(s, i);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    EventLogSyslogDistributionMode(String s, int i, AttributeMapUtil attributes[]) 
    {
        this(s, i, attributes, (byte)0);
    }
}
