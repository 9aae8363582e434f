package unnamed;

/**
 * Checks the network settings again whenever one of the bound settings changes, and tells the
 * model's listeners (the panel shows the check's message); valid settings are pending for Send.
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
        if (model.isValid())
            model.writeTask();
        model.notifyModelChangeListeners();
    }
}
