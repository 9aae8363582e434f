/*
 * Receives percentage updates for a running task, then one call when it ends.
 */
package wmt.common.app;

public interface ProgressCallback
{
    public abstract void setProgress(final int percent);

    public abstract void finish();
}
