/*
 * A display item made of a label, an icon and a description, which is also its tooltip. Items
 * are ordered by the order in which they were created.
 */
package wmt.common.framework;

import javax.swing.Icon;

import wmt.common.gui.utilities.IconResource;

public abstract class AbstractDisplayItem implements DisplayItem
{
    private static int created = 0;

    private final String label;

    private final IconResource icon;

    private final String description;

    private final int ordinal;

    protected AbstractDisplayItem(String label, IconResource icon, String description) {
        this.label = label;
        this.icon = icon;
        this.description = description;
        synchronized (AbstractDisplayItem.class) {
            ordinal = ++created;
        }
    }

    /** The items that may be chosen among those of this kind. */
    protected abstract DisplayItem[] selectableItems();

    public final String getLabel() {
        return label;
    }

    public final Icon getIcon() {
        return icon != null ? icon.getIcon() : null;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDescription2() {
        return description;
    }

    public final int compareTo(Object other) {
        int that = ((AbstractDisplayItem) other).ordinal;
        return ordinal < that ? -1 : (ordinal == that ? 0 : 1);
    }

    public String toString() {
        return label;
    }
}
