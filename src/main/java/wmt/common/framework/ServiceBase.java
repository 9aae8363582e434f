package wmt.common.framework;

/**
 * A service that waits for the services it depends on: once they are all ready, onDependantsReady
 * runs, and then the service prepares itself.
 */
public abstract class ServiceBase extends AbstractService
{
    protected ServiceBase(DataSource context)
    {
        super(context);
    }

    /** Called once every service this one depends on is ready; by default nothing happens. */
    protected void onDependantsReady()
    {
    }

    protected void onPrepareService()
    {
        onDependantsReady();
        super.onPrepareService();
    }
}
