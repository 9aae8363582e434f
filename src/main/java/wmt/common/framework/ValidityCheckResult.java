package wmt.common.framework;

/**
 * The outcome of checking one value: valid, or invalid with the problem found, a TypedName whose
 * owner says the kind of problem and whose name is the text shown as the tooltip.
 */
public final class ValidityCheckResult
{
    private final TypedName status;

    /** A valid result. */
    public ValidityCheckResult()
    {
        this.status = null;
    }

    /** An invalid result with the problem found. */
    public ValidityCheckResult(TypedName status)
    {
        this.status = status;
    }

    public final boolean isValid()
    {
        return status == null;
    }

    /** The problem found, or null for a valid result. */
    public final TypedName getStatus()
    {
        return status;
    }

    /** The problem's text, or an empty text for a valid result. */
    public final String getToolTip()
    {
        return status == null ? "" : status.getName();
    }

    public final String toString()
    {
        return status == null ? "valid" : status.toString();
    }
}
