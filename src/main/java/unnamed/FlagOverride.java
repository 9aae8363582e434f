package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

/**
 * Read-only flag of a host table row: TRUE while the row's host entry is set (not zero).
 */
final class FlagOverride implements CellEvaluator
{
    FlagOverride(NetworkSettingsPanel owner)
    {
    }

    public final Object evaluate(ValueTable row)
    {
        Object entry = row.getValue(MibDefinitions.hostEntry);
        return CalendarFormatter.toBoolean(entry instanceof Number && ((Number) entry).intValue() != 0);
    }

    public final boolean assign(ValueTable row, Object value)
    {
        return false;
    }
}
