/*
 * ScopeType with code 2 that paints through OduIduDiagram.drawStraightPath, passing every argument
 * but the last int; the constructor's int argument is ignored.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class HeaderPainter extends ScopeType
{
    HeaderPainter(final String s, final int n) {
        super(s, 2);
    }
    
    public final void paintScope(final Graphics graphics, final Rectangle rectangle, final boolean b, final int n, final int n2) {
        OduIduDiagram.drawStraightPath(graphics, rectangle, b, n);
    }
}
