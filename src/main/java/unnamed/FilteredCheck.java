package unnamed;

/**
 * The check of an unlicensed filter: it accepts a candidate when the filter's own validity check
 * does.
 */
final class FilteredCheck implements ObjectFilter
{
    private final ObjectFilter isValid;

    FilteredCheck(ObjectFilter isValid)
    {
        this.isValid = isValid;
    }

    public final boolean applies(Object candidate)
    {
        return isValid.applies(candidate);
    }
}
