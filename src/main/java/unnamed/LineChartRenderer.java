/*
 * Chart renderer that draws a shaded band between a primary (upper) and tertiary (lower) series,
 * with the secondary series as a line on top. The caller must set the scale, data, vertical range
 * and hovered index before painting or asking for a tooltip. paintForeground maps data indices to
 * pixels through the zoom model and values to pixels through minValue and maxValue. Any NaN breaks
 * the band or line into separate pieces.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.ChartRenderer;
import wmt.common.components.LineStyle;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;

public final class LineChartRenderer
    implements ChartRenderer {

  private SeriesBindings primarySeries;
  private SeriesBindings secondarySeries;
  private SeriesBindings tertiarySeries;
  private ZoomModel scale;
  /**
   * Vertical range that maps values to pixels, set by the caller. getMinValue and getMaxValue
   * compute from data instead and do not read these fields.
   */
  private double minValue;
  private double maxValue;
  private ItemSource data;
  /**
   * Index of the item whose tooltip createLayout builds, set through setSpacing.
   */
  private int index;

  public LineChartRenderer(SeriesBindings primarySeries, SeriesBindings secondarySeries, SeriesBindings tertiarySeries) {
    this.primarySeries = primarySeries;
    this.secondarySeries = secondarySeries;
    this.tertiarySeries = tertiarySeries;
  }

  public final void setScale(ZoomModel scale) {
    this.scale = scale;
  }

  public final void setMinValue(double minValue) {
    this.minValue = minValue;
  }

  public final void setMaxValue(double maxValue) {
    this.maxValue = maxValue;
  }

  /**
   * Runs over the half-open range from data start to data end, using the primary series only. It
   * starts from NaN and returns NaN when no data is set.
   */
  public final double getMinValue() {
    if (data == null) {
      return Double.NaN;
    }

    double min = Double.NaN;
    for (int i = data.getStart(); i < data.getEnd(); i++) {
      min = NanMath.min(min, primarySeries.getPrimaryScale().valueAt(data, i));
    }
    return min;
  }

  /**
   * Mirrors getMinValue, but takes the tertiary series, which forms the band's upper edge.
   */
  public final double getMaxValue() {
    if (data == null) {
      return Double.NaN;
    }

    double max = Double.NaN;
    for (int i = data.getStart(); i < data.getEnd(); i++) {
      max = NanMath.max(max, tertiarySeries.getPrimaryScale().valueAt(data, i));
    }

    return max;
  }

  public final void setTheme(ItemSource data) {
    this.data = data;
  }

  /**
   * Returns null unless data is set and the stored index lies in [start, end). The anchor point
   * sits on the secondary value at the centre of that slot. The text reads: primary, separator,
   * tertiary, then a label and the secondary value with its unit.
   */
  public final ChartTooltip createLayout(Dimension dimension) {

    boolean valid = (data != null) && (this.index >= this.data.getStart() && this.index < this.data.getEnd());

    if (!valid) {
      return null;
    }

    double secondaryValue = secondarySeries.getPrimaryScale().valueAt(data, index);
    double primaryValue = primarySeries.getPrimaryScale().valueAt(data, index);
    double tertiaryValue = tertiarySeries.getPrimaryScale().valueAt(data, index);
    int x = toX((float) index);
    int y = toY(dimension, secondaryValue);

    StringBuffer buffer = new StringBuffer();
    buffer.append(primarySeries.getPrimaryAxis().formatValue(primaryValue));
    buffer.append(" " + Messages.rangeSeparator.join() + " ");

    buffer.append(tertiarySeries.getPrimaryAxis().formatValue(tertiaryValue));
    buffer.append("  " + Messages.valueLabel.join() + " ");

    buffer.append(secondarySeries.getPrimaryAxis().formatWithUnit(secondaryValue));
    return new ChartTooltip(x, y, new LineStyle(Messages.seriesLabel.join(), secondarySeries.getSeries().getColor()), buffer.toString());
  }

  /**
   * Linear map from minValue to the bottom row (height-1) and from maxValue to row 0. Example:
   * height 101, range 0..50, value 25 gives 100 - 25*100/50 = 50. A NaN value maps to height, one
   * row below the visible area.
   */
  private int toY(Dimension dimension, double value) {
    if (Double.isNaN(value)) {
      return dimension.height;
    }
    return (int) Math.round(dimension.height - 1 - ((value - minValue) * (dimension.height - 1) / (maxValue - minValue)));
  }

  /**
   * Adds 0.5 so each point lands at the centre of its index slot instead of its left edge.
   */
  private int toX(float index) {
    return scale.toPixel(index + .5f);
  }

  public final void setSpacing(int width) {
    index = width;
  }

  public final Dimension getPreferredSize() {
    return new Dimension(0, 24);
  }

  public final Dimension getMinimumSize() {
    return new Dimension(0, 24);
  }

  public final void paintBackground(Graphics2D graphics, Dimension dimension) {
  }

  public final void paintForeground(Graphics2D graphics, Dimension dimension) {
    if (data == null || !scale.isValid()) {
      return;
    }

    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    Rectangle clipBounds = graphics.getClipBounds();
    // Starts one index before the clip's left edge so the segment entering the clip is still
    // drawn. It is clamped to the first data index.
    int first = Math.max(data.getStart(), scale.toIndex(clipBounds.x) - 1);
    // Clamped to the last valid index and to at least zero. If this leaves no more than one point,
    // nothing is painted.
    int last = Math.min(data.getEnd() - 1, Math.max(0, scale.toIndex(clipBounds.x + clipBounds.width)));

    if (last <= first) {
      return;
    }

    List upper = new ArrayList();
    List lower = new ArrayList();
    graphics.setColor(secondarySeries.getSeries().getFillColor());

    for (int i = first; i <= last; i++) {
      double primaryValue = primarySeries.getPrimaryScale().valueAt(data, i);
      double tertiaryValue = tertiarySeries.getPrimaryScale().valueAt(data, i);

      // A NaN in either edge closes the current band piece, so the fill never bridges a gap.
      if (Double.isNaN(primaryValue) || Double.isNaN(tertiaryValue)) {
        if (!upper.isEmpty() || !lower.isEmpty()) {
          // bandShape empties both lists, so the next piece starts fresh.
          graphics.fill(bandShape(upper, lower));
        }
      } else {
        int x = toX(i);
        upper.add(new Point(x, toY(dimension, primaryValue)));
        lower.add(new Point(x, toY(dimension, tertiaryValue)));
      }
    }

    // Fills the last piece, which no NaN closed.
    if (!upper.isEmpty() || !lower.isEmpty()) {
      graphics.fill(bandShape(upper, lower));
    }

    graphics.setColor(secondarySeries.getSeries().getColor());
    List line = new ArrayList();
    for (int i = first; i <= last; i++) {
      double secondaryValue;
      if (Double.isNaN(secondaryValue = secondarySeries.getPrimaryScale().valueAt(data, i))) {
        // A NaN ends the current polyline; clearing afterwards stops the next piece from joining
        // to it.
        graphics.draw(toPath(line));
        line.clear();
      } else {
        line.add(new Point(toX(i), toY(dimension, secondaryValue)));
      }
    }

    graphics.draw(toPath(line));
    // Restores the default antialiasing hint so later painters on this Graphics2D are unaffected.
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
  }

  /**
   * Builds a closed outline: along upper from left to right, then along the reversed lower points
   * from right to left. This mutates both lists and leaves them empty, which callers rely on to
   * start the next piece.
   */
  private Shape bandShape(List upper, List lower) {
    ArrayList copy = new ArrayList();
    copy.addAll(upper);
    Collections.reverse(lower);
    upper.addAll(lower);
    GeneralPath path = toPath(upper);
    path.closePath();
    upper.clear();
    lower.clear();
    return path;
  }

  /**
   * The first point opens the path with moveTo and each later point adds a line. An empty list
   * yields an empty path, which draws nothing.
   */
  private static GeneralPath toPath(List points) {
    GeneralPath path = new GeneralPath();
    for (Iterator iterator = points.iterator(); iterator.hasNext();) {
      Point point = (Point) iterator.next();
      if (path.getCurrentPoint() == null) {
        path.moveTo(point.x, point.y);
      } else {
        path.lineTo(point.x, point.y);
      }
    }
    return path;
  }

  public final void paintOverlay(Graphics2D graphics, Dimension dimension) {
  }
}
