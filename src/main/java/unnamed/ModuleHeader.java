package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The header column at the left of a module's panel: the label of the module's slot, at the top.
 * It is shown only where the layout options show headers.
 */
final class ModuleHeader {
    private final JPanel component = new JPanel(new BorderLayout());

    ModuleHeader(Scope scope, LayoutOptions options) {
        JLabel label = new JLabel(scope.getContext().getLabel());
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setName("ModuleHeaderLabel");
        component.setOpaque(false);
        component.add(label, BorderLayout.NORTH);
        component.setVisible(options.isHeaderVisible());
    }

    final JComponent getComponent() {
        return component;
    }
}
