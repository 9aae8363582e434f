package unnamed;

import portal.publishers.ValueSource2;

/**
 * Shows the VLAN list while the module supports VLAN tagging (the gate value is TRUE), and the
 * "no VLAN tagging" notice in its place otherwise; nothing changes while the value is unknown.
 */
final class FilteredUpdateHandler implements Refreshable3
{
    private final SettingsPanel owner;
    private final ValueSource2 gate;

    FilteredUpdateHandler(SettingsPanel owner, ValueSource2 gate)
    {
        this.owner = owner;
        this.gate = gate;
    }

    public final void getSources()
    {
        if (!gate.hasValue())
            return;
        boolean supported = Boolean.TRUE.equals(gate.getValue());
        owner.listPanel.setVisible(supported);
        owner.iconLabel.setVisible(!supported);
    }
}
