/*
 * On each value it gets, calls ObjectLeakTracker.snapshotCounts, ignoring the argument.
 */
package unnamed;

final class EnableHandler implements ObjectListener
{
    EnableHandler(MainMenuBuilder cxt)
    {
    }

    public final void onValue(Object arg)
    {
        ObjectLeakTracker.snapshotCounts();
    }
}
