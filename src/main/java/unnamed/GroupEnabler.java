package unnamed;

import portal.publishers.ValueSource2;

/**
 * Keeps the SNMP group's legacy-version warning in step with the selected protocol version.
 */
final class GroupEnabler implements Refreshable3
{
    private final NetworkSettingsPanel owner;
    private final ValueSource2 version;

    GroupEnabler(NetworkSettingsPanel owner, ValueSource2 version)
    {
        this.owner = owner;
        this.version = version;
    }

    public final void getSources()
    {
        if (version.hasValue())
            NetworkSettingsPanel.updateWarning(owner, version);
    }
}
