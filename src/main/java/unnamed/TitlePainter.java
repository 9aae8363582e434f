/*
 * ScopeType with code 0 that paints through OduIduDiagram.drawSplitPath with all its arguments;
 * the constructor's int argument is ignored.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class TitlePainter extends ScopeType
{
    TitlePainter(final String s, final int n) {
        super(s, 0);
    }
    
    public final void paintScope(final Graphics graphics, final Rectangle rectangle, final boolean b, final int n, final int n2) {
        OduIduDiagram.drawSplitPath(graphics, rectangle, b, n, n2);
    }
}
