package unnamed;

/**
 * A named job that runs against the terminal in the background: a state controller, so that an
 * update batch can run it as a step. Start and resume run it, stop ends it, and its subclass
 * reports the end through fireUpdate (success) or fireRemove (failure, with the messages to
 * show), which returns it to idle.
 */
public abstract class BackgroundTask extends BaseStateController
{
    /** Not running. */
    public static final int IDLE = 0;
    /** Started afresh. */
    public static final int STARTED = 1;
    /** Resumed from an earlier run. */
    public static final int RESUMED = 2;

    protected BackgroundTask (final String description)
    {
        super (description);
    }

    /** Runs the job afresh (it reads); a run still going is stopped first. */
    public final void start()
    {
        if (getState() != IDLE) reset();
        setState (STARTED);
    }

    /** Runs the job from an earlier run (it writes); a run still going is stopped first. */
    public final void resume()
    {
        if (getState() != IDLE) reset();
        setState (RESUMED);
    }

    public final void stop()
    {
        reset();
    }

    public final String getDescription()
    {
        return getName();
    }

    public String toString()
    {
        return getName();
    }
}
