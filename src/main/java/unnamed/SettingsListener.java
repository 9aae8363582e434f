package unnamed;

/**
 * Checks the network settings again whenever one of the bound settings changes.
 */
final class SettingsListener implements StateListener2
{
    private final NetworkConfigModel model;

    SettingsListener(NetworkConfigModel model)
    {
        this.model = model;
    }

    public final void stateChanged(StateEvent event)
    {
        model.validate();
    }
}
