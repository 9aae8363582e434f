/*
 * Draws low, high, threshold and limit quantities as shaded horizontal bars, scaled to the panel
 * width by computeScale, which divides the width by baseValue. The short constructor gives a
 * display-only bar with no limit, a text label and no mouse handling. The full constructor binds
 * the slider to a ValueTable row and a host panel and adds mouse listeners. Two static hooks take
 * the slider and a mouse event: one sets the host cursor and one writes a new limit into the row's
 * fixedColumn. Most fields are package-visible so these helpers can read and change the drag state
 * between paints.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import unnamed.ColorShades;
import unnamed.ConnectionMonitor;
import unnamed.IntHolder;
import unnamed.DecimalMath;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.RoundingMode;
import portal.publishers.ValueTable;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class RangeSlider extends JPanel
{
  /**
   * Distance in pixels within which the mouse counts as touching the right border or a snap
   * marker.
   */
  double hitTolerance = 5.0D;
  private IntHolder lowValue;
  IntHolder highValue;
  IntHolder thresholdValue;
  private IntHolder baseValue;
  IntHolder limitValue;
  /**
   * With these defaults a display-only slider has no offset and starts drawing at x 0.
   */
  IntHolder offsetValue = new IntHolder(0.0D);
  BigDecimal zeroOffset = DecimalMath.fromInt(0);
  /**
   * Pixel x of the end of limit plus offset, set on each paint that has a limit; moveLimit reads
   * it, so it always reflects the last paint.
   */
  int cursorX;
  /**
   * Value written back to the row when the mouse is outside the host's vertical range; it is never
   * set within this class.
   */
  IntHolder originalValue;
  JPanel host;
  int rowIndex;
  boolean showTooltip = false;
  boolean dragging = false;
  /**
   * When zero or more, replaces the limit end as the tooltip anchor.
   */
  int tooltipWidth = -1;
  boolean markerVisible;
  int barHeight;
  int padding;
  private int cornerRadius;
  private Color accentColor;
  private Color warnColor;
  private Color barColor;
  private Color dangerColor;
  private Color lineColor;
  private Color backgroundColor;
  private Color disabledColor;

  public RangeSlider(IntHolder low, IntHolder high, int barHeight, int padding, int cornerRadius, Color accentColor, Color warnColor, Color barColor, Color dangerColor, Color lineColor, Color backgroundColor, Color disabledColor)
  {
    this.lowValue = low;
    this.highValue = high;
    this.thresholdValue = null;
    // Base equals high, so the high quantity spans the whole width.
    this.baseValue = this.highValue;
    this.host = null;
    this.barHeight = barHeight;
    this.padding = padding;
    this.cornerRadius = cornerRadius;
    this.accentColor = accentColor;
    this.warnColor = warnColor;
    this.barColor = barColor;
    this.dangerColor = dangerColor;
    this.lineColor = lineColor;
    this.backgroundColor = backgroundColor;
    this.disabledColor = disabledColor;
  }

  public RangeSlider(IntHolder high, IntHolder offset, IntHolder base, IntHolder threshold, IntHolder low, IntHolder limit, BigDecimal zeroOffset, ValueTable table, JPanel host, int rowIndex, boolean markerVisible, int barHeight, int padding, int cornerRadius, Color accentColor, Color warnColor, Color barColor, Color dangerColor, Color lineColor, Color backgroundColor, Color disabledColor)
  {
    this.barHeight = barHeight;
    this.padding = padding;
    this.cornerRadius = cornerRadius;
    this.accentColor = accentColor;
    this.warnColor = warnColor;
    this.barColor = barColor;
    this.dangerColor = dangerColor;
    this.lineColor = lineColor;
    this.backgroundColor = backgroundColor;
    this.disabledColor = disabledColor;
    this.highValue = high;
    this.thresholdValue = threshold;
    this.lowValue = low;
    this.baseValue = base;
    this.zeroOffset = zeroOffset;
    this.limitValue = limit;
    this.offsetValue = offset;
    this.host = host;
    this.rowIndex = rowIndex;
    this.markerVisible = markerVisible;
    addMouseMotionListener(new CellMouseMotionListener(this, table));
    addMouseListener(new CellMouseListener(this, table));
  }

  /**
   * Edge pixel is (zeroOffset + limit) * scale. For example, width 200 and base 100 give scale
   * 2.00; with zeroOffset 0 and limit 40 the edge is at 80, and any mouse x from 77 to 83 is near
   * it. If the edge lies past the panel width, being within hitTolerance of the right border is
   * enough.
   */
  final boolean isNearEdge(MouseEvent event)
  {
    BigDecimal edge = this.zeroOffset.add(this.limitValue.bigDecimalValue()).multiply(computeScale());
    if ((edge.intValue() > getSize().width) && (event.getX() >= getSize().width - this.hitTolerance))
      return true;
    double mouseX = event.getX();
    double edgeX = Math.floor(edge.doubleValue());
    if (Math.abs(mouseX - edgeX) <= 3.0D)
      return true;
    return false;
  }

  public final void setValues(IntHolder low, IntHolder high)
  {
    this.lowValue = low;
    this.highValue = high;
    // Resetting base to the new high keeps the high quantity at full width; limit, threshold and
    // offset stay unchanged.
    this.baseValue = this.highValue;
    invalidate();
  }

  public final void updateValues(IntHolder high, IntHolder offset, IntHolder base, IntHolder threshold, IntHolder low, IntHolder limit, BigDecimal zeroOffset, boolean markerVisible, int barHeight, int padding, int cornerRadius)
  {
    this.highValue = high;
    this.thresholdValue = threshold;
    this.lowValue = low;
    this.baseValue = base;
    this.zeroOffset = zeroOffset;
    this.limitValue = limit;
    this.offsetValue = offset;
    this.markerVisible = markerVisible;
    this.barHeight = barHeight;
    this.padding = padding;
    this.cornerRadius = cornerRadius;
    invalidate();
  }

  private void drawBar(Graphics graphics, int x, int width, Color color)
  {
    drawBarShaded(graphics, x, width, color, 0.8D);
  }

  private void drawBarShaded(Graphics graphics, int x, int width, Color color, double shade)
  {
    // A zero or negative width draws nothing, so empty quantities leave no outline.
    if (width <= 0)
      return;
    // Rows 2 to barHeight-3 get colours lightened by row/barHeight times shade, giving a vertical
    // gradient; a larger shade gives a stronger gradient.
    for (int i = 2; i < this.barHeight - 2; i++)
    {
      graphics.setColor(ColorShades.lighten(color, (double)i / this.barHeight * shade));
      graphics.drawLine(x, i, x + width, i);
    }
    // A white inner outline, then a twice-darkened outer one, gives the bar its bevelled edge.
    graphics.setColor(Color.WHITE);
    graphics.drawRoundRect(x + 1, 1, width - 2, this.barHeight - 3, this.cornerRadius, this.cornerRadius);
    graphics.setColor(color.darker().darker());
    graphics.drawRoundRect(x, 0, width, this.barHeight - 1, this.cornerRadius, this.cornerRadius);
  }

  public final void paintComponent(Graphics graphics)
  {
    graphics = graphics.create();
    Dimension size = getSize();
    BigDecimal scale = computeScale();
    int startX = this.zeroOffset.multiply(scale).intValue();
    if (this.limitValue != null)
    {
      // Clamped to width-1 so the cursor line stays visible even when limit plus offset is past
      // the right edge.
      this.cursorX = Math.min(startX + this.limitValue.bigDecimalValue().add(this.offsetValue.bigDecimalValue()).multiply(scale).intValue(), (int)getSize().getWidth() - 1);
      // The high and limit widths are clipped at the right edge, minus one pixel so the outline
      // fits.
      int highWidth = Math.min(this.highValue.bigDecimalValue().multiply(scale).intValue() + startX, getSize().width) - startX - 1;
      int limitWidth = Math.min(this.limitValue.bigDecimalValue().multiply(scale).intValue() + startX, getSize().width) - startX - 1;
      graphics.setColor(this.backgroundColor);
      // The background fills only up to the cursor, and a line marks where limit plus offset ends.
      graphics.fillRect(startX, 0, this.cursorX - startX, this.barHeight);
      graphics.setColor(this.lineColor);
      graphics.drawLine(this.cursorX, 0, this.cursorX, this.barHeight);
      drawBar(graphics, startX, highWidth, this.barColor);
      drawBar(graphics, startX, limitWidth, this.lineColor);
    }
    else
    {
      graphics.setColor(this.backgroundColor);
      // Without a limit the whole width gets a rounded background instead.
      graphics.fillRoundRect(startX, 0, size.width, this.barHeight, this.cornerRadius, this.cornerRadius);
    }
    if (this.thresholdValue == null)
    {
      // Without a threshold only the low bar is drawn: warnColor when a limit exists, otherwise
      // disabledColor.
      drawBarShaded(graphics, startX, this.lowValue.bigDecimalValue().multiply(scale).intValue(), this.limitValue != null ? this.warnColor : this.disabledColor, 0.5D);
    }
    else
    {
      // The low bar covers low plus threshold, capped at the limit. When the limit is below the
      // threshold, the threshold bar turns dangerColor with the lighter 0.5 shade, and the limit
      // bar is drawn over it in accentColor.
      drawBarShaded(graphics, startX, this.lowValue.bigDecimalValue().add(this.thresholdValue.bigDecimalValue()).min(this.limitValue.bigDecimalValue()).multiply(scale).intValue(), this.limitValue != null ? this.warnColor : this.disabledColor, this.limitValue.bigDecimalValue().compareTo(this.thresholdValue.bigDecimalValue()) < 0 ? 0.5D : 0.8D);
      drawBarShaded(graphics, startX, this.thresholdValue.bigDecimalValue().multiply(scale).intValue(), this.limitValue.bigDecimalValue().compareTo(this.thresholdValue.bigDecimalValue()) < 0 ? this.dangerColor : this.accentColor, this.limitValue.bigDecimalValue().compareTo(this.thresholdValue.bigDecimalValue()) < 0 ? 0.5D : 0.8D);
      if (this.limitValue.bigDecimalValue().compareTo(this.thresholdValue.bigDecimalValue()) < 0)
        drawBar(graphics, startX, this.limitValue.bigDecimalValue().multiply(scale).intValue(), this.accentColor);
    }
    if (this.limitValue == null)
    {
      graphics.setColor(Color.white);
      // Display-only mode writes "(low / high units)" centred, with the baseline 5 pixels below
      // the middle.
      String label = "(" + this.lowValue.intValue() + " / " + this.highValue.intValue() + " " + LocalizedText.units.join(new String[0]) + ")";
      FontMetrics metrics = getFontMetrics(PortalLookAndFeel.getTextFont());
      int labelWidth = metrics.stringWidth(label);
      graphics.drawString(label, size.width / 2 - labelWidth / 2, size.height / 2 + 5);
    }
    int x;
    if ((this.limitValue != null) && (this.markerVisible))
    {
      // Drag handle at the end of the limit bar
      x = startX + this.limitValue.bigDecimalValue().multiply(scale).intValue();
      // Keeps the 6-pixel handle inside the panel: x 0 gives markerX 1, and in a 200-pixel panel x
      // 199 gives min(196, 197) = 196.
      int markerX = Math.min(x - 3 < 1 ? 1 : x - 3, getSize().width - 3);
      graphics.setColor(Color.WHITE);
      int markerHeight = this.barHeight - 7;
      graphics.fillRoundRect(markerX, 3, 6, markerHeight, 10, 10);
      // The grip is two columns of four dots, 2 pixels apart, starting at half the handle height.
      int leftDotX = markerX + 2;
      int rightDotX = markerX + 4;
      int dotY = markerHeight / 2;
      graphics.setColor(Color.BLACK);
      graphics.drawLine(leftDotX, dotY, leftDotX, dotY);
      graphics.drawLine(rightDotX, dotY, rightDotX, dotY);
      dotY += 2;
      graphics.drawLine(leftDotX, dotY, leftDotX, dotY);
      graphics.drawLine(rightDotX, dotY, rightDotX, dotY);
      dotY += 2;
      graphics.drawLine(leftDotX, dotY, leftDotX, dotY);
      graphics.drawLine(rightDotX, dotY, rightDotX, dotY);
      dotY += 2;
      graphics.drawLine(leftDotX, dotY, leftDotX, dotY);
      graphics.drawLine(rightDotX, dotY, rightDotX, dotY);
      graphics.setColor(new Color(3552822));
      graphics.drawRoundRect(markerX, 3, 6, markerHeight, this.cornerRadius, this.cornerRadius);
    }
    if ((this.limitValue != null) && (this.showTooltip))
    {
      // The tooltip starts 10 pixels right of the anchor, which is either tooltipWidth or the end
      // of zeroOffset plus limit.
      if (this.tooltipWidth >= 0)
        x = this.tooltipWidth + 5 + 5;
      else
        x = this.limitValue.bigDecimalValue().add(this.zeroOffset).multiply(scale).intValue() + 5 + 5;
      Font font = PortalLookAndFeel.getSmallFont().deriveFont(10.0F);
      graphics.setFont(font);
      FontMetrics metrics = this.host.getFontMetrics(font);
      Object icon = null;
      String prefix = "";
      // The icon and prefix depend on the limit: below threshold gives the low icon; above high
      // gives the high icon scaled to 15x15; below high gives the neutral icon; equal to high (and
      // not below threshold) gives neither.
      if (this.limitValue.bigDecimalValue().compareTo(this.thresholdValue.bigDecimalValue()) < 0)
      {
        icon = Icons.lowIcon.toImage(Icons.lowIcon);
        prefix = LocalizedText.lessThanBus.join(new String[0]) + " - ";
      }
      else if (this.limitValue.bigDecimalValue().compareTo(this.highValue.bigDecimalValue()) > 0)
      {
        icon = new ImageIcon(Icons.highIcon.toImage(Icons.highIcon).getScaledInstance(15, 15, Image.SCALE_SMOOTH)).getImage();
        prefix = LocalizedText.excessAllocation.join(new String[0]) + " - ";
      }
      else if (this.limitValue.bigDecimalValue().compareTo(this.highValue.bigDecimalValue()) < 0)
      {
        icon = Icons.neutralIcon.toImage(Icons.neutralIcon);
        prefix = LocalizedText.unlicensedDppCapacity.join(new String[0]) + " - ";
      }
      String text = prefix + LocalizedText.licenseAllocated.join(new String[0]) + " " + Math.round(this.limitValue.doubleValue()) + " " + LocalizedText.units.join(new String[0]) + "";
      int textBoxWidth = metrics.stringWidth(text) + 5;
      int totalWidth = textBoxWidth + 5 + 5;
      if (icon != null)
      {
        int iconHeight = ((Image)icon).getHeight(null);
        int iconWidth = ((Image)icon).getWidth(null);
        totalWidth += (iconWidth + 5);
        // If the tooltip would overflow the right edge, it moves left by its full width plus 10 so
        // it sits left of the anchor.
        if (x + totalWidth > size.getWidth())
          x -= totalWidth + 5 + 5;
        graphics.drawImage((Image)icon, x, this.barHeight / 2 - iconHeight / 2, x + iconWidth, this.barHeight / 2 - iconHeight / 2 + iconHeight, 0, 0, iconWidth, iconHeight, null);
        // The text box starts right after the icon and a 5-pixel gap.
        x += iconWidth + 5;
      }
      else if (x + totalWidth > size.getWidth())
      {
        x -= totalWidth;
      }
      graphics.setColor(Color.LIGHT_GRAY);
      // A fixed 12-pixel-high box at y 5, with the text baseline at 15.
      graphics.fillRect(x, 5, textBoxWidth, 12);
      graphics.setColor(Color.DARK_GRAY);
      graphics.drawRect(x, 5, textBoxWidth, 12);
      graphics.drawString(text, x + 5, 15);
    }
    graphics.dispose();
  }

  // Pixels per unit of the base value
  final BigDecimal computeScale()
  {
    // Rounded to 2 decimals with HALF_DOWN; for example, width 300 and base 7 give 42.86.
    return DecimalMath.divide(DecimalMath.fromInt(getSize().width), this.baseValue.bigDecimalValue(), 2, RoundingMode.HALF_DOWN);
  }

  static void updateCursor(RangeSlider slider, MouseEvent event)
  {
    // The resize cursor appears only while the handle is shown and the mouse is near the edge;
    // every other move resets the default cursor.
    if (slider.markerVisible && slider.isNearEdge(event))
    {
      slider.host.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
      return;
    }
    slider.host.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  // Turns a mouse position into a new limit, snapping to nearby markers, and stores it in the row
  static void moveLimit(RangeSlider slider, MouseEvent event, ValueTable table)
  {
    // Negative x is clamped to 0 and then turned into units. For example, x 90 at scale 2.00 gives
    // 45.00.
    BigDecimal scale = slider.computeScale();
    int x = event.getX();
    if (x < 0)
      x = 0;
    BigDecimal value = DecimalMath.divide(DecimalMath.fromInt(x), scale, 2, RoundingMode.HALF_DOWN);
    int highX = slider.zeroOffset.add(slider.highValue.bigDecimalValue()).multiply(scale).intValue();
    int thresholdX = slider.zeroOffset.add(slider.thresholdValue.bigDecimalValue()).multiply(scale).intValue();
    // Event y is relative to this slider, so its row offset rowIndex*(barHeight+padding) moves the
    // accepted band up to cover the whole host.
    int top = -(slider.rowIndex * (slider.barHeight + slider.padding));
    int bottom = (int)Math.floor(slider.host.getSize().getHeight() + top);
    if ((event.getY() <= bottom) && (event.getY() >= top))
    {
      IntHolder newLimit;
      // Snap order is high, then threshold, then the cursor (limit plus offset), each within
      // hitTolerance; zero values are skipped so they cannot capture clicks at the start.
      // Otherwise the value is 0 at or before zeroOffset, capped at limit plus offset past the
      // cursor, and value minus zeroOffset in between. For example, scale 2, zeroOffset 0 and high
      // 50 put highX at 100, so x 103 snaps to high.
      if ((slider.highValue.intValue() != 0) && (Math.abs(event.getX() - highX) < slider.hitTolerance))
        newLimit = slider.highValue;
      else if ((slider.thresholdValue.intValue() != 0) && (Math.abs(event.getX() - thresholdX) < slider.hitTolerance))
        newLimit = slider.thresholdValue;
      else if ((slider.cursorX != 0) && (Math.abs(event.getX() - slider.cursorX) < slider.hitTolerance))
        newLimit = new IntHolder(slider.limitValue.bigDecimalValue().add(slider.offsetValue.bigDecimalValue()));
      else if (value.compareTo(slider.zeroOffset) <= 0)
        newLimit = new IntHolder(0.0D);
      else if (x >= slider.cursorX)
        newLimit = new IntHolder(slider.limitValue.bigDecimalValue().add(slider.offsetValue.bigDecimalValue()));
      else
        newLimit = new IntHolder(value.subtract(slider.zeroOffset));
      // Limits below one unit become zero.
      if (newLimit.doubleValue() < 1.0D)
        newLimit = new IntHolder(0.0D);
      table.setValue(ConnectionMonitor.fixedColumn, newLimit);
      return;
    }
    // Outside the band, the row goes back to originalValue.
    table.setValue(ConnectionMonitor.fixedColumn, slider.originalValue);
  }
}
