package unnamed;

/**
 * A named job that runs against the terminal in the background: start and resume run it, stop
 * ends it, and its subclass reports the end through fireUpdate (success) or fireRemove (failure,
 * with the messages to show). The state tells where the job stands.
 */
public abstract class BackgroundTask
{
    /** Not running. */
    public static final int IDLE = 0;
    /** Started afresh. */
    public static final int STARTED = 1;
    /** Resumed from an earlier run. */
    public static final int RESUMED = 2;
    /** Ended with success. */
    public static final int DONE = 3;
    /** Ended with failure. */
    public static final int FAILED = 4;

    private final String description;
    private int state = IDLE;
    private String[] messages = new String[0];

    protected BackgroundTask (final String description)
    {
        this.description = description;
    }

    protected abstract void onStart();

    protected abstract void onResume();

    protected abstract void onStop();

    public final void start()
    {
        setState (STARTED);
        onStart();
    }

    public final void resume()
    {
        setState (RESUMED);
        onResume();
    }

    public final void stop()
    {
        onStop();
        setState (IDLE);
    }

    public final String getDescription()
    {
        return description;
    }

    public final synchronized int getState()
    {
        return state;
    }

    /** The messages of the last failure; empty after a success. */
    public final synchronized String[] getMessages()
    {
        return (String[]) messages.clone();
    }

    protected final void fireUpdate()
    {
        synchronized (this)
        {
            messages = new String[0];
        }
        setState (DONE);
    }

    protected final void fireRemove (final String[] failure)
    {
        synchronized (this)
        {
            messages = (String[]) failure.clone();
        }
        setState (FAILED);
    }

    private synchronized void setState (final int state)
    {
        this.state = state;
    }

    public String toString()
    {
        return description;
    }
}
