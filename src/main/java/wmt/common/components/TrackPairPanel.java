package wmt.common.components;

import javax.swing.JComponent;

import unnamed.ConnectionKey2;
import unnamed.DeviceInfo;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Scope;
import unnamed.ValueBinding;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

import syviza.definition.MibDefinitions;

/**
 * The protection controls of a unit's transmit and receive tracks: for each track, the module
 * manually put online (or none, when the switch is automatic), bound to the unit's context.
 */
public final class TrackPairPanel
{
    private final ManagedPanel panel = new ManagedPanel(new FormLayout());

    public TrackPairPanel(Scope scope)
    {
        ValueBinding tx = new ValueBinding(new ConnectionKey2(scope.getContext(),
            MibDefinitions.protFaultManualTxOnline, MibDefinitions.protFaultManualPathTxOnline), scope.getManager());
        ValueBinding rx = new ValueBinding(new ConnectionKey2(scope.getContext(),
            MibDefinitions.protFaultManualRxSource, MibDefinitions.protFaultManualPathRxSource), scope.getManager());
        addTrack(0, new DeviceInfo(null, tx, LocalizedText.txControlLabel, 'T'));
        addTrack(1, new DeviceInfo(null, rx, LocalizedText.rxControlLabel, 'R'));
    }

    private void addTrack(int column, DeviceInfo track)
    {
        panel.add(track.getLabelComponent(), new GridConstraints(column, 0, (byte)0).build());
        panel.add(track.getPanel(), new GridConstraints(column, 1, (byte)0).build());
    }

    public final JComponent getView()
    {
        return panel;
    }
}
