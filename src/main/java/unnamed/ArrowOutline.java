/*
 * Builds a seven-point arrow: its head is 9 deep and 8 wide, a 2-wide shaft runs to height - 1,
 * and the shape is centred vertically on y 0. Width is ignored.
 */
package unnamed;

import java.awt.Polygon;

final class ArrowOutline implements ShapeFactory
{
  public final Polygon createShape(int width, int height)
  {
    final Polygon poly = new Polygon(
        new int[] { 0, 4, 1, 1, -1, -1, -4 },
        new int[] { 0, 9, 9, height - 1, height - 1 ,9 , 9 },
        7
    );
    poly.translate(0, -height / 2);
    return poly;
  }
}
