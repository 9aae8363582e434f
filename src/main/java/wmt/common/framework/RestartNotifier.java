package wmt.common.framework;

/**
 * Hands a request to restart the program to the one listener set, once while it is loaded: a
 * request marks the notifier as not loaded until the listener sets it loaded again.
 */
public final class RestartNotifier
{
    private static final RestartNotifier instance = new RestartNotifier();

    private RestartRequestListener listener;
    private boolean loaded = true;

    private RestartNotifier()
    {
    }

    public static RestartNotifier getInstance()
    {
        return instance;
    }

    public final synchronized void setListener(RestartRequestListener listener)
    {
        this.listener = listener;
    }

    public final synchronized void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    /**
     * Delivers the request to the listener, unless there is none or a request is already
     * being handled.
     */
    public final void requestRestart(RestartRequest request)
    {
        RestartRequestListener target;
        synchronized(this)
        {
            if(!loaded || listener == null)
                return;
            loaded = false;
            target = listener;
        }
        target.onEvent(request);
    }
}
