package unnamed;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * Managed panel that, on each enable change, recolours the owning ring panel's inner panel. It
 * uses the look-and-feel colour "PrimaryThree" when enabled and "SecondaryThree" when disabled.
 */
final class ThemedPanel extends ManagedPanel {

    private RingPathPanel owner;

    ThemedPanel(final RingPathPanel ringPanel) {
        super();
        owner = ringPanel;
    }

    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        owner.innerPanel.setBackground(enabled ? PortalLookAndFeel.a("PrimaryThree"): PortalLookAndFeel.a("SecondaryThree"));
    }
}
