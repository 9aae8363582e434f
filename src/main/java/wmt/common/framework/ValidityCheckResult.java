package wmt.common.framework;

/**
 * The outcome of checking one value: valid, or invalid with the problem found, a TypedName whose
 * owner says the kind of problem and whose name is the text shown as the tooltip.
 */
public class ValidityCheckResult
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

    public boolean isValid()
    {
        return getStatus() == null;
    }

    /** The problem found, or null for a valid result. */
    public TypedName getStatus()
    {
        return status;
    }

    /** The problem's text, or an empty text for a valid result. */
    public final String getToolTip()
    {
        return getStatus() == null ? "" : getStatus().getName();
    }

    public final String toString()
    {
        return getStatus() == null ? "valid" : getStatus().toString();
    }
}
