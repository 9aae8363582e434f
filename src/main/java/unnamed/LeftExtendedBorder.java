package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class LeftExtendedBorder extends RoundedBorder
{
    LeftExtendedBorder(PortPanel outerInstance, int portW)
    {
        // The port width passed in is ignored; the corner arc is fixed at 2.
        super(2);
    }

    @Override
    public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        // Make the left edge of the border stick out to the left
        super.paintBorder(c, g, x - 10, y, width + 10, height);
    }
}
