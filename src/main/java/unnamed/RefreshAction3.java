/*
 * On refresh, tells the owning binding's combined value to recompute.
 */
package unnamed;

final class RefreshAction3 implements Refreshable3
{
    private ValueBinding owner;
    
    RefreshAction3(final ValueBinding valueBinding)
    {
        owner = valueBinding;
    }


    public final void getSources()
    {
        owner.combined.recompute();
    }
}
