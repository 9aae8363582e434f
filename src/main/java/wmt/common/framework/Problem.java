package wmt.common.framework;

/**
 * One problem found in a configuration: how severe it is and the text that describes it.
 */
public final class Problem
{
    private final Severity severity;
    private final String text;

    public Problem(Severity severity, String text)
    {
        this.severity = severity;
        this.text = text;
    }

    public final Severity getSeverity()
    {
        return severity;
    }

    public final String getText()
    {
        return text;
    }

    public final String toString()
    {
        return text;
    }
}
