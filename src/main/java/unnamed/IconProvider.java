/*
 * Supplies icons by handing the component and icon name to StatusIndicator.loadIcon, and keeps the
 * view it was built for.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

final class IconProvider
    implements IconProvider2 {

    private DefaultOwnerToolTipView settings;

    IconProvider(final DefaultOwnerToolTipView defaultownertooltipview) {
        settings = defaultownertooltipview;
    }

    public final ImageIcon iconFor(final JComponent jcomponent, final String s) {
        return StatusIndicator.loadIcon(jcomponent, s);
    }
}
