package unnamed;

/**
 * The check of a licensed filter: it accepts every candidate.
 */
final class UnrestrictedCheck implements ObjectFilter
{
    public final boolean applies(Object candidate)
    {
        return true;
    }
}
