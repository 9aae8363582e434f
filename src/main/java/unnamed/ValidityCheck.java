package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

final
class ValidityCheck
    implements Evaluator2
{
    private ValueSource2 rowSource;
    private ValueSource2 resultSource;

    ValidityCheck (final SnmpUserPanel snmpUserPanel, final ValueSource2 valueSource, final ValueSource2 source)
    {
        super();
        rowSource = valueSource;
        resultSource = source;
    }

    public final
    Object evaluate (final ValueSource2[] sources)
    {
        // Anything but exactly one row is invalid.
        if (((List) rowSource.getValue()).size() != 1)
        {
            return CalendarFormatter.toBoolean (false);
        }
        // An empty disabled text means enabled; an admin row then takes its result from the second
        // source, others are always valid.
        if (((String) ((RowMap) ((List) rowSource.getValue()).get (0)).get (SnmpUserPanel.disabledFlag)).length() == 0)
        {
            if (((Boolean) ((RowMap) ((List) rowSource.getValue()).get (0)).get (SnmpUserPanel.adminFlag)).booleanValue())
            {
                return (Boolean) resultSource.getValue();
            }
            return CalendarFormatter.toBoolean (true);
        }
        else
        {
            return CalendarFormatter.toBoolean (false);
        }
    }
}
