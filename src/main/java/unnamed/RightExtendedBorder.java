package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class RightExtendedBorder extends RoundedBorder
{
    RightExtendedBorder(PortPanel outerInstance, int portW)
    {
        super(2);
    }

    @Override
    public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        // Make the right edge of the border stick out to the right
        super.paintBorder(c, g, x, y, width + 10, height);
    }
}
