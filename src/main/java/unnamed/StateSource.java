package unnamed;

/**
 * State flags plus change notification.
 */
public interface StateSource
{
	public abstract boolean isActive();
	public abstract boolean hasError();
    public abstract boolean isClosed();
    public abstract void addListener(Refreshable3 refreshable);

    /** The state shown: whether the source is active, as isActive. */
    default boolean getState() { return isActive(); }

    /** Whether there is news to tell: the source was closed or changed over, as isClosed. */
    default boolean getMessage() { return isClosed(); }

    /** Whether the news is a warning, as hasError. */
    default boolean getDetail() { return hasError(); }
}
