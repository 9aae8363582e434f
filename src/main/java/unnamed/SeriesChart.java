package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.ChartRenderer;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;
import wmt.common.gui.views.UnitFormatter;

/**
 * Draws one series of a chart row as a line in the series' colour; a missing (NaN) value breaks
 * the line. The value range of the row comes from the series' values over the items shown.
 */
public final class SeriesChart
    implements ChartRenderer {

  private final SeriesBindings series;
  private ZoomModel scale;
  private double minValue;
  private double maxValue;
  private ItemSource data;
  private int index;

  public SeriesChart(SeriesBindings series) {
    this.series = series;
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

  public final double getMinValue() {
    if (data == null) {
      return Double.NaN;
    }
    double min = Double.NaN;
    for (int i = data.getStart(); i < data.getEnd(); i++) {
      min = NanMath.min(min, series.getPrimaryScale().valueAt(data, i));
    }
    return min;
  }

  public final double getMaxValue() {
    if (data == null) {
      return Double.NaN;
    }
    double max = Double.NaN;
    for (int i = data.getStart(); i < data.getEnd(); i++) {
      max = NanMath.max(max, series.getPrimaryScale().valueAt(data, i));
    }
    return max;
  }

  public final void setTheme(ItemSource data) {
    this.data = data;
  }

  /** The value given as the spacing is the hovered index, as createLayout reads it. */
  public final void setSpacing(int width) {
    index = width;
  }

  /**
   * A tooltip with the series' value at the hovered index, formatted by the series' axis; none
   * when the index lies outside the items or the value is missing.
   */
  public final ChartTooltip createLayout(Dimension dimension) {
    if (data == null || index < data.getStart() || index >= data.getEnd()) {
      return null;
    }
    double value = series.getPrimaryScale().valueAt(data, index);
    if (Double.isNaN(value)) {
      return null;
    }
    UnitFormatter axis = series.getPrimaryAxis() != null ? series.getPrimaryAxis() : series.getSecondaryAxis();
    String text = axis != null ? axis.formatWithUnit(value) : String.valueOf(value);
    return new ChartTooltip(toX(index), toY(dimension, value), series.getSeries(), text);
  }

  private int toY(Dimension dimension, double value) {
    if (Double.isNaN(value)) {
      return dimension.height;
    }
    // minValue maps to the bottom row and maxValue to row 0.
    return (int) Math.round(dimension.height - 1 - ((value - minValue) * (dimension.height - 1) / (maxValue - minValue)));
  }

  private int toX(float index) {
    // Each point sits at the centre of its index slot.
    return scale.toPixel(index + .5f);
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
    // One extra index at the left runs the line into the clip edge.
    int first = Math.max(data.getStart(), scale.toIndex(clipBounds.x) - 1);
    int last = Math.min(data.getEnd() - 1, Math.max(0, scale.toIndex(clipBounds.x + clipBounds.width)));
    graphics.setColor(series.getSeries().getColor());
    List line = new ArrayList();
    for (int i = first; i <= last; i++) {
      double value;
      if (Double.isNaN(value = series.getPrimaryScale().valueAt(data, i))) {
        graphics.draw(toPath(line));
        line.clear();
      } else {
        line.add(new Point(toX(i), toY(dimension, value)));
      }
    }
    graphics.draw(toPath(line));
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
  }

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
