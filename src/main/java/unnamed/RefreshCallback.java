/*
 * Callback that passes its table to the static RefreshingTable.refresh on each getSources call.
 */
package unnamed;

final class RefreshCallback
    implements Refreshable3
{
    private RefreshingTable target;


    RefreshCallback (final RefreshingTable table)
    {
        target  = table;
    }

    public void getSources()
    {
        RefreshingTable.refresh(target);
    }
}
