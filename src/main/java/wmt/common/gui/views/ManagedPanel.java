package wmt.common.gui.views;

import java.awt.Component;
import java.awt.LayoutManager;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;

import unnamed.ValidityGroup;

/**
 * Enables its content as a group
 */
public class ManagedPanel extends JPanel {
    private final Set _MC = new HashSet();
    private ValidityGroup enabler;

    /**
     * Constructs a new panel
     */
    public ManagedPanel() {
        super();
    }

    public ManagedPanel(LayoutManager M) {
        super(M);
    }

    /**
     * Updates this object's enabled state
     * @param value The desired state
     */
    public void setEnabled(boolean value) {
        // Managed components are skipped so that their own state is kept; all other children
        // follow value.
        for(int i = 0; i < getComponents().length; i++) {
            Component ComponentInstance = getComponents()[i];
            if (_MC.contains(ComponentInstance)) {
                continue;
            }
            ValidityGroup.applyEnabled(ComponentInstance, value);
        }

        // The enabler is created lazily by setManagedEnabled and may still be null here.
        if (enabler != null) {
            enabler.setEnabled(value);
            // The group is hidden whenever the panel is disabled.
            enabler.setVisible(value);
        }

        super.setEnabled(value);
    }

    /**
     * Manages the provided component
     * @param C The component to be managed
     */
    public final void manage(Component C) {

        assert C != null;

        _MC.add(C);
    }

    /**
     * Conditionally enables the supplied component
     * @param comp The component to be enabled
     * @param state True if the component is enabled
     */
    public final void setManagedEnabled(Component comp, boolean state) {
        if (enabler == null) {
            enabler = new ValidityGroup();
        }

        // A component joins the enabler only once, and from then on the general setEnabled pass
        // skips it.
        if (!_MC.contains(comp)) {
            manage(comp);
            enabler.addComponent(comp);
        }

        enabler.setEnabledFor(comp, state);
    }

    /**
     * Sets the managed enabled state of every child component
     * @param state True if the components are enabled
     */
    public final void applyEnabled(boolean state) {
        // Every child becomes managed, so later calls to setEnabled no longer change any of them.
        final Component[] components = getComponents();

        for (int i = 0; i < components.length; i++) {
            setManagedEnabled(components[i], state);
        }
    }
}
