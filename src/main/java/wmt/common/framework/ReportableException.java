package wmt.common.framework;

/**
 * An error that can be shown to the user as a report: each subclass turns itself into a
 * MessageReport.
 */
public abstract class ReportableException extends RuntimeException
{
    public ReportableException(String message)
    {
        super(message);
    }

    /**
     * The report shown for this error.
     */
    public abstract MessageReport toFault();
}
