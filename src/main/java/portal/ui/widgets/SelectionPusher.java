/*
 * Runnable that copies the owner combo box's selected item into its list source; a null selection
 * is skipped, so the source is never cleared here.
 */
package portal.ui.widgets;

final class SelectionPusher
    implements Runnable
{

    public final void run()
    {
        Object obj = owner.combo.getSelectedItem();
        if(obj != null)
        {
            owner.listSource.setValue(obj);
        }
    }

    private ComboBoxField owner;

    SelectionPusher(ComboBoxField comboboxfield)
    {
        owner = comboboxfield;
    }
}
