package unnamed;

import java.awt.Polygon;

/**
 * Makes the outline of an arrow for a given width and height. The constants are the arrows of
 * the four directions: up, down, left (third) and right (fourth).
 */
public interface ShapeFactory
{
  /** The arrow pointing up, its tip at y 0. */
  ShapeFactory defaultShape = new ArrowOutline();

  /** The arrow pointing down: the default outline mirrored vertically. */
  ShapeFactory altShape = new FlippedOutlineY();

  ShapeFactory upShape = defaultShape;

  ShapeFactory downShape = altShape;

  /** The arrow pointing left: the default outline transposed. */
  ShapeFactory thirdShape = new AxisSwapOutlineA();

  /** The arrow pointing right: the mirrored outline transposed. */
  ShapeFactory fourthShape = new AxisSwapOutlineB();

  Polygon createShape(int width, int height);
}
