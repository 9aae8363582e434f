package unnamed;

/**
 * Runs when a settings panel's dirty flag changes: binds the panel's value field anew to the value
 * pair looked up for the panel's scope, so the shown text follows the fresh values.
 */
final class DirtyTextFormatter implements Refreshable3
{
    private SettingsPanel6 owner;

    DirtyTextFormatter(SettingsPanel6 panel)
    {
        this.owner = panel;
    }

    public final void getSources()
    {
        SettingsPanel6.bindValueField(this.owner, this.owner.context);
    }
}
