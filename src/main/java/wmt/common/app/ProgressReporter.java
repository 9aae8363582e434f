/*
 * Rescales a task's percent onto the owner's startValue to endValue range and forwards only
 * changed values, with the reporter's text, to reportProgress.
 */
package wmt.common.app;

final class ProgressReporter
implements ProgressCallback
{
    private int progress;
    private int startValue;
    private int endValue;
    private VersionChecker reporter;
    private RadioVersionReaderInternal owner;

    ProgressReporter(final RadioVersionReaderInternal owner, final int startValue,
                     final int endValue, final VersionChecker reporter)
    {
        super();
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        this.reporter = reporter;
        // Starts below any normally scaled value, so the first update is reported.
        this.progress = Integer.MIN_VALUE;
    }

    public final void setProgress(final int percent)
    {
        // Scale the percentage into the range between the start and end values.
        int value;
        // Example: start 20, end 60, percent 50 gives 20 + 40*50/100 = 40; percent 1 gives 20
        // again through integer division and is not re-reported.
        if ((value = this.startValue + (this.endValue - this.startValue) * percent / 100) != this.progress)
        {
            this.progress = value;
            this.owner.reportProgress(1, this.progress, this.reporter.getProgressText());
        }
    }

    public final void finish()
    {
    }
}
