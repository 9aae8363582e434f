package wmt.common.gui.views;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import portal.publishers.ValueSource2;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The configuration panel of a GEV unit's port: the side that owns the port, the side of the port
 * itself, its channel and its slot status, with a title that gives way to the alternate view while
 * that view applies.
 */
final class GevConfigPanel extends ManagedPanel
{
    /** The side (ModuleType) that owns the port; NONE while no side does. */
    final ValueSource2 ownerPublisher;
    /** The side (ModuleType) of this port. */
    final ValueSource2 portPublisher;
    /** The channel the port carries. */
    final ValueSource2 channelPublisher;
    /** The slot the port's table row holds; Slot.NO_CHANNEL while it holds none. */
    final ValueSource2 tableStatus;
    final JLabel titleLabel;
    final ManagedPanel alternateView;

    GevConfigPanel(String title, ValueSource2 ownerPublisher, ValueSource2 portPublisher, ValueSource2 channelPublisher, ValueSource2 tableStatus)
    {
        super(new BorderLayout());
        this.ownerPublisher = ownerPublisher;
        this.portPublisher = portPublisher;
        this.channelPublisher = channelPublisher;
        this.tableStatus = tableStatus;
        titleLabel = new JLabel(title);
        titleLabel.setFont(PortalLookAndFeel.getDefaultFont());
        alternateView = new ManagedPanel(new BorderLayout());
        // The alternate view starts hidden; VisibilityToggle swaps it with the title.
        alternateView.setVisible(false);
        setName("GevConfigPanel");
        add(titleLabel, "North");
        add(alternateView, "Center");
    }
}
