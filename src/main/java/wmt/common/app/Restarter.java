package wmt.common.app;

/**
 * Starts a new instance of the application with the given arguments; the caller then exits.
 */
public final class Restarter
{
    private Restarter()
    {
    }

    public static void requestRestart(final String[] args)
    {
        Launcher.launch(null, null, args);
    }
}
