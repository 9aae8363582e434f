package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.text.DateFormat;
import java.util.Calendar;

import wmt.common.components.ChartRenderer;
import wmt.common.components.LineStyle;
import wmt.common.components.TimelinePeriod;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;

/**
 * Renderer that outputs the start time of a timeline period.
 */

final public class StartTimeCell implements ChartRenderer
{
   /**
    * Must be set through setTheme before createLayout runs, which dereferences it without a null
    * check.
    */
   private ItemSource timeline;
   private int index;
   private ZoomModel scale;

   /**
    * Sets the scale that used to position and size objects.
    * @param scale the scale.
    */
   public final void setScale(final ZoomModel scale)
   {
      this.scale = scale;
   }

   /**
    * Does nothing in this implementation.
    * @param value the minimum range value of Y-axis.
    */
   public final void setMinValue(final double value)
   {
   }

   /**
    * Does nothing in this implementation.
    * @param maximum the maximum value represented by the chart.
    */
   public final void setMaxValue(final double maximum)
   {
   }

   /**
    * Returns 0; the value is unimportant to this implementation.
    * @return 0.
    */
   public final double getMinValue()
   {
      return 0;
   }

   /**
    * Returns 0; the value is unimportant to this implementation.
    * @return 0.
    */
   public final double getMaxValue()
   {
      return 0;
   }

   /**
    * Sets the timeline whose periods are rendered.
    * @param timeline the timeline used as a theme.
    */
   final public void setTheme(final ItemSource timeline)
   {
      this.timeline = timeline;
   }

   /**
    * Creates the CellLayout for properly laying out this chart.
    * @param size the size of the desired layout.
    * @return the CellLayout.
    */
   final public ChartTooltip createLayout(final Dimension size)
   {
      String text;
      // The count minus the offset is the number of periods available; when it is zero, or no
      // column is selected, the label stays empty instead of reading a period.
      final int size2 = timeline.getItemCount() - timeline.getStartIndex();
      if (index == GridPanel.NO_SELECTION || size2 == 0)
      {
         text = "";
      }
      else
      {
         // The cast assumes the timeline holds TimelinePeriod entries; any other kind throws
         // ClassCastException here.
         final TimelinePeriod range = (TimelinePeriod)timeline.getItem(index);
         final Calendar c = range.getStartDateTime().toCalendar();
         // A new formatter is built on each call, so the text follows the default locale at layout
         // time; the date is shown in full and the time at medium length.
         final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM);
         text = LabelFormatter.format(dateFormat, c);
      }
      final int column = computeColumn();
      return new ChartTooltip(column, size.height, new LineStyle(""), text, false);
   }

   /**
    * Computes the position of the middle of the column associated with this renderer.
    * @return the position within the horizontal scale that corresponds with this index.
    */
   private int computeColumn()
   {
      // Adding 0.5 centres the label in its column, so index 3 maps to scale position 3.5, halfway
      // between the column's edges.
      return scale.toPixel(index + 0.5f);
   }

   /**
    * Sets the index of the column. The spacing value is used to relate this cell to a column.
    * @param spacing the column index.
    */
   public final void setSpacing(final int spacing)
   {
      // The spacing value is the column index itself; createLayout reads it both to pick the
      // period and to place the label.
      this.index = spacing;
   }

   /**
    * Returns an empty dimension to indicate there is no preferred size for the renderer.
    * @return the size of the renderer.
    */
   public final Dimension getPreferredSize()
   {
      return new Dimension(0, 0);
   }

   /**
    * Returns an empty dimension to indicate there is no minimum size for the renderer.
    * @return the size of the renderer.
    */
   public final Dimension getMinimumSize()
   {
      return new Dimension(0, 0);
   }

   /**
    * Does nothing.
    * @param g the graphics context used to render graphics. Not used.
    * @param size the size of the graphics context. Not used.
    */
   public final void paintBackground(final Graphics2D g, final Dimension size)
   {
   }

   /**
    * Does nothing.
    * @param g the graphics context used to render graphics. Not used.
    * @param size the size of the graphics context. Not used.
    */
   public final void paintForeground(final Graphics2D g, final Dimension size)
   {
   }

   /**
    * Does nothing.
    * @param g the graphics context used to render graphics. Not used.
    * @param size the size of the graphics context. Not used.
    */
   public final void paintOverlay(final Graphics2D g, final Dimension size)
   {
   }
}
