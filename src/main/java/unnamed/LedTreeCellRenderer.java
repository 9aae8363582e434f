package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import wmt.common.gui.utilities.Icons;

/**
 * Renderer to draw a tree cell representing a statically defined
 * alarm.
 *
 */
public class LedTreeCellRenderer extends DefaultTreeCellRenderer {
    /** Are we drawing cell for an enabled alarm */
    protected final boolean enabled;

    /** Icon for when the alarm cannot be read */
    protected Icon unavailableIcon = null;
    /** Icon for when the alarm is raised */
    protected Icon activeIcon = null;
    /** Icon for when the alarm is clear */
    protected Icon inactiveIcon = null;

    /**
     * enabled is fixed for the renderer's lifetime; when false, every alarm is drawn as
     * unavailable whatever its raised state.
     */
    public LedTreeCellRenderer(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Get the components for the led of the cell.
     * @param tree The tree this is being drawn on
     * @param value Node value
     * @param sel Is the node selected
     * @param expanded Is the node expanded
     * @param leaf Is this a leaf
     * @param row What row are we on
     * @param hasFocus Does the tree have focus
     *
     * @return The drawing component for the requested cell
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                                                  boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Forward to default impl..
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        // Resolve user object
        if (value instanceof DefaultMutableTreeNode)
            value = ((DefaultMutableTreeNode)value).getUserObject();

        // We are only interested in AlarmIndicator objects
        if (value instanceof AlarmIndicator) {
            // Load appropriate Led Icons
            AlarmIndicator alarm = (AlarmIndicator)value;
            // Loaded on the first alarm cell rather than in the constructor; after that the icons
            // are reused.
            this.loadIcons();

            // Add name to text
            this.setText(alarm.getName());

            // The disabled check comes before isRaised, so a raised alarm in a disabled renderer
            // still shows the unavailable icon.
            if (!enabled) {
                // Use specific icon for disabled
                this.setIcon(unavailableIcon);
                this.setToolTipText(Messages.ledUnavailableTooltip.format(new String[0]));
            } else if (alarm.isRaised()) {
                // Use the active icon
                this.setIcon(activeIcon);
                this.setToolTipText(Messages.alarmRaisedTooltip.format(new String[0]));
            } else {
                // inactive Icon
                this.setIcon(inactiveIcon);
                this.setToolTipText(Messages.alarmClearTooltip.format(new String[0]));
            }
        }

        // Non-alarm nodes keep the text and icon set by the default renderer.
        return this;
    }

    /**
     * Load icons for enabled/disabled led states
     */
    protected void loadIcons() {
        // If any one icon is still null, all three are reloaded, so a missing file causes a reload
        // on every paint.
        if (activeIcon==null || inactiveIcon==null || unavailableIcon == null) {
            this.unavailableIcon =
                    Icons.loadIcon(this, "led_unavailable.gif");
            this.activeIcon =
                    Icons.loadIcon(this, "led_active.gif");
            this.inactiveIcon =
                    Icons.loadIcon(this, "led_inactive.gif");
        }
    }

} // End LedTreeCellRenderer class
