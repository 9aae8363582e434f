/*
 * Refresh callback that calls refresh on its owner ComboBoxField each time it is invoked.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class RefreshUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        owner.refresh();
    }

    private ComboBoxField owner;

    RefreshUpdater(ComboBoxField comboboxfield)
    {
        owner = comboboxfield;
    }
}
