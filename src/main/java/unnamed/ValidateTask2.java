/*
 * Runnable that re-lays out the ConnectionMenus view component by calling validate on it.
 */
package unnamed;

final class ValidateTask2
    implements Runnable
{

    ValidateTask2(ConnectionMenus connectionmenus)
    {
        owner = connectionmenus;
    }

    public final void run()
    {
        owner.view.getComponent().validate();
    }

    private ConnectionMenus owner;
}
