package unnamed;

/**
 * Managed service with switches for enabled, visible and ready, a flag test, a FailureDetection
 * presenter, and queries for active and done.
 */
public interface TributaryControl extends wmt.common.framework.ManagedService
{
    public abstract boolean hasFlag(final int flag);

    public abstract void setEnabled(final boolean enabled);

    public abstract boolean isActive();

    public abstract void setVisible(final boolean visible);

    public abstract FailureDetection getPresenter();

    public abstract void setPresenter(final FailureDetection presenter);

    public abstract boolean isReady();

    public abstract void setReady(final boolean ready);

    public abstract boolean isDone();
}
