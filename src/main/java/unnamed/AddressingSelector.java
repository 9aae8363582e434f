package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Holds the interface addressing table of a scope; setScope replaces the table shown with the
 * one for the new scope.
 */
final class AddressingSelector {
    private final JPanel panel = new JPanel(new BorderLayout());

    final void setScope(Scope scope) {
        panel.removeAll();
        panel.add(new InterfaceSettingsPanel(scope).getComponent(), BorderLayout.CENTER);
        panel.revalidate();
    }

    final JComponent getComponent() {
        return panel;
    }
}
