/*
 * Label that shows its tooltips in an HtmlToolTip bound to itself rather than Swing's default
 * tooltip; it can be built with or without an icon.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToolTip;

public final class TooltipLabel extends JLabel
{

    public TooltipLabel(Icon icon)
    {
        super(icon);
    }


    public TooltipLabel()
    {
    }


    public final JToolTip createToolTip()
    {
        HtmlToolTip htmltooltip;
        (htmltooltip = new HtmlToolTip()).setComponent(this);
        return htmltooltip;
    }
}
