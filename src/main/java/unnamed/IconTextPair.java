/*
 * An immutable pairing of an Icon with a text string, both fixed at construction.
 */
package unnamed;

import javax.swing.Icon;

public final class IconTextPair
{
    private final Icon icon;
    private final String text;

    public IconTextPair(Icon icon, String text)
    {
        this.icon = icon;
        this.text = text;
    }

    public final Icon getIcon() {
        return icon;
    }

    public final String getText() {
        return text;
    }
}
