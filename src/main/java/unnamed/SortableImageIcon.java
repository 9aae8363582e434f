/*
 * Image icon whose order comes from its description text.
 */
package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;

final class SortableImageIcon
extends ImageIcon
implements Comparable {
    public SortableImageIcon(Image image, String string) {
        super(image, string);
    }

    @Override
    public final int compareTo(Object object) {
        // A non-ImageIcon argument compares as equal, and a null description on either side throws
        // NullPointerException.
        if (object instanceof ImageIcon) {
            String string = ((ImageIcon)object).getDescription();
            return this.getDescription().compareTo(string);
        }
        return 0;
    }
}
