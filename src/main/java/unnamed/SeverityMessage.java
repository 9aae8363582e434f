package unnamed;

import wmt.common.framework.Severity;

/**
 * A message text with the severity it is shown at, as listed in a cell's warnings.
 */
public final class SeverityMessage
{
    private final String description;
    private final Severity severity;

    public SeverityMessage(String description, Severity severity)
    {
        this.description = description;
        this.severity = severity;
    }

    public final String getDescription()
    {
        return description;
    }

    public final Severity getSeverity()
    {
        return severity;
    }

    public final String toString()
    {
        return description;
    }
}
