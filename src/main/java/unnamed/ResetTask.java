package unnamed;

/**
 * Runs after a service was prepared: clears the service's done flag and checks the service
 * again, so its items' availability decides whether it is ready or failed.
 */
final class ResetTask
    implements Refreshable3
{

    ResetTask(ServiceBase servicebase)
    {
        owner = servicebase;
    }

    public final void getSources()
    {
        owner.done = false;
        owner.checkService();
    }

    private ServiceBase owner;
}
