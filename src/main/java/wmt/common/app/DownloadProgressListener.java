package wmt.common.app;

/**
 * Progress of one upgrade file's download (a percentage of that file). The overall share is
 * that of the bytes of the files fetched before it; it keeps the checker's count for the time
 * estimate and reports the overall percentage.
 */
final class DownloadProgressListener implements ProgressCallback
{
    private final VersionChecker checker;
    private final int doneBefore;
    private final ProgressCallback target;
    private final int total;

    DownloadProgressListener(final VersionChecker checker, final int doneBefore,
                             final ProgressCallback target, final int total)
    {
        super();
        this.checker = checker;
        this.doneBefore = doneBefore;
        this.target = target;
        this.total = total;
    }

    public final void setProgress(final int percent)
    {
        this.checker.count = this.doneBefore;
        this.target.setProgress(this.total > 0 ? (int)(100L * this.doneBefore / this.total) : 100);
    }

    public final void finish()
    {
    }
}
