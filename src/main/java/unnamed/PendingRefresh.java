package unnamed;

/**
 * A refresh of the main window that a startup thread asked for and that waits on the event
 * thread: the manager it refreshes and the thread that asked for it. DeferredRefresh applies it.
 */
final class PendingRefresh
{
    final GuiManager manager;
    final StartupThread owner;

    PendingRefresh(DeferredRefresh2 request)
    {
        this.owner = request.owner;
        this.manager = request.owner.owner;
    }
}
