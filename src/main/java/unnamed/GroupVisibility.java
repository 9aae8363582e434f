package unnamed;

import portal.publishers.ValueSource2;

/**
 * Shows the protocol version from the terminal in the type selector when the selector shows
 * another one.
 */
final class GroupVisibility implements Refreshable3
{
    private final NetworkSettingsPanel owner;
    private final ValueSource2 version;

    GroupVisibility(NetworkSettingsPanel owner, ValueSource2 version)
    {
        this.owner = owner;
        this.version = version;
    }

    public final void getSources()
    {
        if (version.hasValue() && !NetworkSettingsPanel.isSelectedType(owner, version))
            owner.typeSelector.getComboBox().setSelectedItem(version.getValue());
    }
}
