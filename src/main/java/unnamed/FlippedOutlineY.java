/*
 * Mirrors defaultShape's outline vertically by negating every y coordinate in place on the
 * returned polygon.
 */
package unnamed;

import java.awt.Polygon;

final class FlippedOutlineY implements ShapeFactory
{
  public final Polygon createShape(int width, int height)
  {
    final Polygon eopoly = defaultShape.createShape(width, height);
    final int[] ypoints = eopoly.ypoints;
    for(int i = 0; i < ypoints.length; i++) {
      ypoints[i] = -ypoints[i];
    }

    return eopoly;
  }
}
