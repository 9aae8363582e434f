/*
 * Draws a vertical band over an index interval on a chart, with an optional fill and an optional
 * 2-pixel outline. The outline carries two triangles that point outward at the band's edges.
 * setRange stores a new interval and tells each registered listener, but only when it differs from
 * the current one. All other ChartRenderer methods do nothing or return zero, empty or null, so
 * this renderer adds no value range or tooltip.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.components.ChartRenderer;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;
import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ResultListener;

public final class RangeBandRenderer
    implements ChartRenderer {

  private Interval range;
  private final List listeners;
  private final Color fillColor;
  private final Color strokeColor;
  private ZoomModel scale;
  private boolean visible;

  public RangeBandRenderer(Color fillColor, Color strokeColor) {
    listeners = new ArrayList();
    range = Interval.EMPTY;
    visible = true;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
  }

  public final void setRange(Interval range) {
    // With neither colour set, the range never changes and listeners are never called.
    if (fillColor == null && strokeColor == null) {
      return;
    }
    // Equal ranges are ignored, so listeners fire only on real changes.
    if (!range.equals(this.range)) {
      this.range = range;

      for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
        ResultListener listener = (ResultListener) iterator.next();
        listener.accept(this.range);
      }

    }
  }

  public final void paintForeground(Graphics2D graphics, Dimension dimension) {
    // The scale must be set before the first paint, because it is read here.
    if (!visible
        || !scale.isValid()
        || !range.isDefined()) {
      return;
    }

    int startX = scale.toPixel((float) range.getStart());
    int endX = scale.toPixel((float) range.getEnd());

    if (fillColor != null) {
      graphics.setColor(fillColor);
      graphics.fillRect(startX, 0, endX - startX, dimension.height);
    }

    if (strokeColor != null) {
      graphics.setColor(strokeColor);
      graphics.setStroke(new BasicStroke(2f));
      // Height minus one keeps the bottom edge of the outline inside the component.
      graphics.drawRect(startX, 0, endX - startX, dimension.height - 1);

      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // The triangle length is a thirtieth of the height, clamped to 5..9 pixels. Example: height
      // 210 gives 7 and a half-height of round(4.66) = 5, while height 100 gives 5 and 3.
      int size = Math.min(9, Math.max(5, dimension.height / 30));
      int width = Math.round(0.666f * size);
      // Negative length on the start edge and positive on the end edge, so both triangles point
      // away from the band.
      drawTriangle(graphics, startX, dimension.height / 2, -size, width);
      drawTriangle(graphics, endX, dimension.height / 2, size, width);
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      // Restores the default stroke so later painters are not drawn 2 pixels wide.
      graphics.setStroke(new BasicStroke());
    }
  }

  /**
   * The base is vertical at x, spanning y minus halfHeight to y plus halfHeight, and the tip lies
   * at x + dx on the centre line.
   */
  private static void drawTriangle(Graphics2D graphics, int x, int y, int dx, int halfHeight) {
    graphics.fill(new Polygon(new int[]{x, x + dx, x}, new int[]{y - halfHeight, y, y + halfHeight}, 3));
  }

  public final Interval getRange() {
    return range;
  }

  public final void addListener(ResultListener listener) {
    listeners.add(listener);
  }

  public final void setScale(ZoomModel scale) {
    this.scale = scale;
  }

  public final void setTheme(ItemSource item) {}

  public final void setMinValue(double min) {}

  public final void setMaxValue(double max) {}

  public final double getMinValue() {
    return 0.0D;
  }

  public final double getMaxValue() {
    return 0.0D;
  }

  public final ChartTooltip createLayout(Dimension dimension) {
    return null;
  }

  public final void setSpacing(int width) {}

  public final void paintBackground(Graphics2D graphics, Dimension dimension) {}

  public final void paintOverlay(Graphics2D graphics, Dimension dimension) {}

  public final Dimension getPreferredSize() {
    return new Dimension();
  }

  public final Dimension getMinimumSize() {
    return new Dimension();
  }

  public final void setVisible(boolean visible2) {
    visible = visible2;
  }

}
