/*
 * Interface for items that supply a color and a LineStyle label.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

public interface ColoredLabelSource
{
  Color getColor();

  LineStyle getLabel();
}
