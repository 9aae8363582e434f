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
}
