/*
 * Refresh callback for a ProblemsView: getSources reruns the view's onModelChanged only while its
 * componentModel reports valid.
 */
package wmt.common.gui.views;

import unnamed.Refreshable3;

final class ValidityListener implements Refreshable3
{
    // fields -----------------------------------------------------------------

    private ProblemsView owner;

    // constructors -----------------------------------------------------------

    ValidityListener(ProblemsView v)
    {
        // initialize fields
        this.owner = v;
    }

    // Refreshable3 methods ---------------------------------------------------

    public final void getSources()
    {
        // Nulls stand for the notifier and aspect, since there is no real model event here.
        if (owner.componentModel.isModelValid())
            owner.onModelChanged(null, null);
    }
}
