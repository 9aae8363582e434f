package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/**
 * The background color and line style a shape is drawn with.
 */
public interface ShapeStyle {

	Color getBackground();

	LineStyle getLineStyle();
}
