/*
 * ScopeType variant with code 1 whose paintScope draws nothing.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class BlankPainter extends ScopeType
{
    BlankPainter(final String s, final int n) {
        // The int argument is ignored; 1 is always passed up.
        super(s, 1);
    }
    
    public final void paintScope(final Graphics graphics, final Rectangle rectangle, final boolean b, final int n, final int n2) {
    }
}
