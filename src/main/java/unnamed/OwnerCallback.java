/*
 * Refresh hook that makes its service run checkService whenever getSources is invoked.
 */
package unnamed;

final class OwnerCallback
    implements Refreshable3
{

    OwnerCallback(ServiceBase servicebase)
    {
        owner = servicebase;
    }

    public final void getSources()
    {
        owner.checkService();
    }

    private ServiceBase owner;
}
