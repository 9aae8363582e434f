package unnamed;

/**
 * The check of an unlicensed filter: it accepts every candidate while the filter's own validity
 * check holds, and none otherwise.
 */
final class FilteredCheck implements ObjectFilter
{
    private final boolean valid;

    FilteredCheck(boolean valid)
    {
        this.valid = valid;
    }

    public final boolean applies(Object candidate)
    {
        return valid;
    }
}
