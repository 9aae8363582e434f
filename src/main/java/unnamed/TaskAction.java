/*
 * A Refreshable3 whose getSources call runs insertSorted on the PerfSourceGroup given at
 * construction.
 */
package unnamed;

final class TaskAction
    implements Refreshable3
{

    TaskAction(PerfSourceGroup perfsourcegroup)
    {
        task = perfsourcegroup;
    }

    public final void getSources()
    {
        task.insertSorted();
    }

    private PerfSourceGroup task;
}
