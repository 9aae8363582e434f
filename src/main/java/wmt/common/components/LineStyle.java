package wmt.common.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * Carries display characteristics of a plotted line:
 * a name, a color and a stroke.
 * Line styles are ordered by creation.
 */
public final class LineStyle
 implements Comparable {
  /**
   * The next globally-unique identifier.
   */
  private static int nextId = 0;
  /** The name of this style. */
  private final String name;
  /** The color of this style; may be null. */
  private final Color color;
  /**
   * The stroke used to draw lines.
   */
  private final Stroke stroke;
  /**
   * The position of this line style in creation order.
   */
  private final int id;
  /** A fully transparent color.                             */
  private static final Color transparent =
      new Color(0, true);

  /**
   * Constructs a black one-pixel line.
   * @param nameIn line style name.
   */
  public LineStyle(String nameIn) {
    this(nameIn, null);
  }

  /**
   * Constructs a line style.
   * @param nameIn line style name.
   * @param colorIn to set.
   */
  public LineStyle(
    String  nameIn,
    Color   colorIn) {
    this(nameIn, colorIn, 1);
  }

  /**
   * Constructor.
   * @param nameIn the display name for this object.
   * @param colorIn the color to set.
   * @param sizeIn the stroke width.
   */
  private LineStyle(
    String  nameIn,
    Color   colorIn,
    float   sizeIn) {
    this.name   = nameIn;
    this.color  = colorIn;
    // The id comes from a static counter with no synchronization, so styles built on several
    // threads may share ids.
    this.id     = nextId++;
    this.stroke = new BasicStroke(sizeIn);
  }

  /**
   * Returns the value of the first argument provided to the constructor.
   * @return the value of the first argument provided to the constructor.
   */
  public final String getName() {
    return this.name;
  }

  /**
   * Returns the color associated with this object, or black if none.
   * @return the color associated with this object, or black if none.
   */
  public final Color getColor() {
    if (this.color == null) {
      return Color.BLACK;
    }
    return this.color;
  }

  /**
   * Returns a light, mostly opaque tint of this style's color.
   * @return the highlight color.
   */
  public final Color getHighlightColor() {
    Color finalColor = this.getColor();
    // Each channel maps into 208 to 255; for example red 255 gives 208 + 48*255/256 = 255, red 0
    // gives 208, with alpha 224.
    int CONTRAST = 48;
    return new Color(
      208 + ((CONTRAST * finalColor.getRed()) / 256),
      208 + ((CONTRAST * finalColor.getGreen()) / 256),
      208 + ((CONTRAST * finalColor.getBlue()) / 256),
      224);
  }

  /**
   * Returns the creation-order identifier of this style.
   * @return id simple identifier.
   */
  public final int getId() {
    return this.id;
  }

  /**
   * Line styles are ordered by id.
   * @param rhs compared to this line style.
   * @return an <code>int</code> indicating the relative order of the line style objects.
   */
  public final int compareTo(java.lang.Object rhs) {
    // Subtracting ids cannot overflow while they stay non-negative ints, which holds until nextId
    // wraps.
    return (id - ((LineStyle)rhs).id);
  }

  /**
   * Returns the color, made mostly transparent.
   * @return   the fill color, or a fully transparent color if none.
   */
  public final Color getFillColor() {
    if (this.color == null) {
      // A missing color fills with nothing, while getColor falls back to black for lines.
      return LineStyle.transparent;
    } else {
      return new Color(
          this.color.getRed(),
          this.color.getGreen(),
          this.color.getBlue(),
          32);
    }
  }

  /**
   * Returns the stroke of this line style.
   * @return the stroke.
   */
  public final Stroke getStroke() {
    return this.stroke;
  }
}
