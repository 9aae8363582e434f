/*
 * A refresh callback whose getSources makes the owning IntervalWidget run updateIntervals.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class OwnerUpdateCallback implements Refreshable3
{
    /** simple constructor. */
    OwnerUpdateCallback(IntervalWidget owner) { this.owner = owner; }

    /** update the owner. */
    public final void getSources() { owner.updateIntervals(); }

    private IntervalWidget owner;
}
