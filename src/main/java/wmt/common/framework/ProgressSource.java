package wmt.common.framework;

/**
 * Something whose work is reported to ProgressListeners as a percentage.
 */
public interface ProgressSource
{
    void addListener(ProgressListener listener);

    void removeListener(ProgressListener listener);
}
