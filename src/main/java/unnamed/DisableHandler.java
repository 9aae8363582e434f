/*
 * On each value it gets, calls ObjectLeakTracker.report, ignoring the argument.
 */
package unnamed;

final class DisableHandler implements ObjectListener
{
    DisableHandler(MainMenuBuilder cxt)
    {
    }

    public final void onValue(Object arg)
    {
        ObjectLeakTracker.report();
    }
}
