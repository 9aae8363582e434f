/*
 * A display item with a code, a name and an icon resource, such as a unit type. getChildren lists
 * every item of the same kind in display order, and items compare by their place in that list.
 */
package wmt.common.framework;

import javax.swing.ImageIcon;

import wmt.common.gui.utilities.IconResource;

public abstract class IconDisplayItem implements DisplayItem
{
    private final String code;

    private final IconResource icon;

    private final String name;

    protected IconDisplayItem(String code, IconResource icon, String name) {
        this.code = code;
        this.icon = icon;
        this.name = name;
    }

    /**
     * All items of this kind, in display order.
     */
    protected abstract DisplayItem[] getChildren();

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return name;
    }

    public final String getDescription() {
        return name;
    }

    public final String getDescription2() {
        return code;
    }

    /**
     * The icon at its own size, as the resource holds it.
     */
    protected final ImageIcon getBaseIcon() {
        return icon.getImageIcon();
    }

    public final ImageIcon getImageIcon() {
        return getBaseIcon();
    }

    private int position() {
        DisplayItem[] all = getChildren();
        for (int i = 0; i < all.length; i++)
            if (all[i] == this)
                return i;
        return all.length;
    }

    /**
     * Items of the same kind compare by display order; an item missing from the list sorts last.
     */
    public final int compareTo(Object other) {
        return position() - ((IconDisplayItem) other).position();
    }

    public String toString() {
        return name;
    }
}
