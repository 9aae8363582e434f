/*
 * Supplies a JLabel that shows the given text followed by the not-supported suffix, in the look
 * and feel's label font and its SecondaryOne color.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.ui.widgets.ComponentProvider;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SecondaryLabel implements ComponentProvider {
    private final JLabel label;
    
    public SecondaryLabel(String text) {
        label = new JLabel(text + LocalizedText.notSupportedSuffix.join(new String[0 ]));
        label.setFont(PortalLookAndFeel.getLabelFont());
        label.setForeground(PortalLookAndFeel.getColor("SecondaryOne"));
    }

    public final JComponent getComponent() {
        return label;
    }
}
