package unnamed;

/**
 * Matches the port range cells of one port column against a search condition: an Integer matches
 * the range's first port, a ValueRange the whole range.
 */
final class PortColumnLink implements CellMatcher
{
    private final PortColumn owner;

    PortColumnLink(PortColumn owner)
    {
        this.owner = owner;
    }

    public final boolean matches(ColumnDescriptor column, Object condition, Object value)
    {
        if (column != owner || !(value instanceof ValueRange))
            return false;
        if (condition instanceof Integer)
            return ((ValueRange) value).getRange().getMin() == ((Integer) condition).intValue();
        if (!(condition instanceof ValueRange))
            return false;
        return ((ValueRange) value).getRange().equals(((ValueRange) condition).getRange());
    }
}
