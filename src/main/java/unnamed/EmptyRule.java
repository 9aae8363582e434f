package unnamed;

/**
 * Tells the empty entries of a table: an entry with no value, or whose text is blank, is empty.
 */
final class EmptyRule implements ObjectFilter
{
    public final boolean applies(Object candidate)
    {
        return candidate == null || String.valueOf(candidate).trim().length() == 0;
    }
}
