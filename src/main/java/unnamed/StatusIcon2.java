/*
 * Single shared named item supplying a localized status label and description together with an
 * icon.
 */
package unnamed;

import javax.swing.Icon;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

public final class StatusIcon2 implements NamedItem {
    public static StatusIcon2 INSTANCE = new StatusIcon2();
    private Icon icon;

    private StatusIcon2() {
        IconResource iconSet = Icons.STATUS_ICONS;
        // The icon is looked up once from the status icon set, keyed by this instance, and then
        // cached.
        this.icon = iconSet.getIcon(this, false);
    }

    public final String getLabel() {
        // Label and description are formatted again on each call, with no arguments.
        return Messages.statusLabel.format(new String[0]);
    }

    public final String getDescription() {
        return LocalizedText.statusDescription.format(new String[0]);
    }

    public final Icon getIcon() {
        return this.icon;
    }
}
