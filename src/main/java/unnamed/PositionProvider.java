package unnamed;

import java.awt.Point;

/**
 * Provides a position and whether it is active.
 */
public interface PositionProvider {
    /**
     * Gives a point together with a flag saying whether it is active.
     */
    public Point getPoint();

    public boolean isActive();
}
