/*
 * Wraps a transparent JLabel showing an icon, whose visibility follows a StartupGate. The label
 * checks isAvailable at construction and then only when updateVisibility is called, so the caller
 * must call it when the gate changes.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

final class IconLabel {
    private final JLabel label;
    private final StartupGate visibility;

    public IconLabel(Icon icon, StartupGate visibility) {
        this.visibility = visibility;
        this.label = new JLabel(icon);
        this.label.setOpaque(false);
        this.updateVisibility();
    }

    public final void updateVisibility() {
        this.label.setVisible(this.visibility.isAvailable());
    }

    public final JComponent getComponent() {
        return this.label;
    }

    public final int getIconWidth2() {
        // Throws NullPointerException if the label was built with a null icon.
        return this.label.getIcon().getIconWidth();
    }
}
