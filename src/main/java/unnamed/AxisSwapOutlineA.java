/*
 * Builds defaultShape's outline with width and height swapped, then swaps x and y to transpose it.
 */
package unnamed;

import java.awt.Polygon;

final class AxisSwapOutlineA implements ShapeFactory
{
  public final Polygon createShape(int width, int height)
  {
    final Polygon p = defaultShape.createShape(height, width);
    return new Polygon(p.ypoints, p.xpoints, p.npoints);
  }
}
