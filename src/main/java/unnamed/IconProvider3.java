/*
 * Supplies icons by passing each component and key straight to StatusIndicator.loadIcon and
 * returning its result.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

final class IconProvider3 implements IconProvider2
{
    private OwnerToolTipView owner;

    IconProvider3(OwnerToolTipView outerInstance)
    {
        this.owner = outerInstance;
    }

    // Implementation of the IconProvider2 interface

    @Override
    public final ImageIcon iconFor(JComponent junk, String key)
    {
        return StatusIndicator.loadIcon(junk, key);
    }
}
