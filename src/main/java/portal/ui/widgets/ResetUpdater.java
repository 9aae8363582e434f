/*
 * Refresh callback that calls the static ComboBoxField.reloadItems on its owner each time it is
 * invoked.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class ResetUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        ComboBoxField.reloadItems(owner);
    }

    private ComboBoxField owner;

    ResetUpdater(ComboBoxField comboboxfield)
    {
        owner = comboboxfield;
    }
}
