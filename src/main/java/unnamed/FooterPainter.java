/*
 * ScopeType with code 3 whose paintScope hands all its arguments to OduIduDiagram.drawCrossPath;
 * the constructor's int argument is ignored.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class FooterPainter extends ScopeType
{
    FooterPainter(final String s, final int n) {
        super(s, 3);
    }
    
    public final void paintScope(final Graphics graphics, final Rectangle rectangle, final boolean b, final int n, final int n2) {
        OduIduDiagram.drawCrossPath(graphics, rectangle, b, n, n2);
    }
}
