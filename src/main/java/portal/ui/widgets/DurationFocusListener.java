/*
 * Refresh callback whose getSources call forwards to DurationField.resetFromDependency for the
 * field it was built with.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class DurationFocusListener
    implements Refreshable3
{

    private DurationField owner;

    DurationFocusListener(DurationField duration)
    {
        owner = duration;
    }

    public final void getSources()
    {
        DurationField.resetFromDependency(owner);
    }
}
