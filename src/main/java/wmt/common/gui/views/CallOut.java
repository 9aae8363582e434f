/*
 * Draws a labelled call-out: a thin coloured leader from an anchor point to a rounded box. The box
 * shows the style's name on the left and the text right-aligned, to either side of the anchor. The
 * anchor (x, y) and the text baseline textY move separately, so a layout can sort call-outs with
 * compareTo. It can then push their baselines apart with adjustBaseline and equalise widths with
 * setMinWidth before drawing.
 */
package wmt.common.gui.views;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import wmt.common.components.LineStyle;

public final class CallOut implements Comparable {
   private int x;
   private int y;
   private int textY;
   private final LineStyle style;
   private final String text;
   private final double weight;
   /**
    * Lower bound for the box width, so several stacked boxes can share one width.
    */
   private int minWidth;
   private boolean drawLeader;

   public CallOut(int x, int y, LineStyle style, String text, double weight) {
      this(x, y, style, text, weight, true);
   }

   private CallOut(int x, int y, LineStyle style, String text, double weight, boolean drawLeader) {
      this.x = x;
      this.y = y;
      this.textY = y;
      this.style = style;
      this.text = text;
      this.weight = weight;
      this.drawLeader = drawLeader;
   }

   public CallOut(int x, int y, LineStyle style, String text) {
      this(x, y, style, text, 0.0D, true);
   }

   /**
    * The hideLeader argument is not read; this constructor always creates a call-out without a
    * leader.
    */
   public CallOut(int x, int y, LineStyle style, String text, boolean hideLeader) {
      this(x, y, style, text, 0.0D, false);
   }

   public final void drawLeft(Graphics2D graphics) {
      if(this.drawLeader) {
         graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         graphics.setColor(this.style.getColor());
         graphics.setStroke(new BasicStroke(0.25F));
         FontMetrics metrics = graphics.getFontMetrics();
         // Aims the leader at about a third of the way up the text. For example, ascent 12 gives
         // offset round(7.8) = 8, so the line ends 4 pixels above the baseline.
         int offset = Math.round((float)metrics.getAscent() * 0.65F);
         if(Double.isNaN((double)this.x) || Double.isNaN((double)this.y)) {
            System.out.println("CallOut.drawLineOnLeft");
         }

         if(Double.isInfinite((double)this.x) || Double.isInfinite((double)this.y)) {
            System.out.println("CallOut.drawLineOnLeft");
         }

         try {
            // The leader ends 26 pixels left of the anchor, and the box's right edge lies 24
            // pixels left of it.
            graphics.drawLine(this.x, this.y, this.x - 24 - 2, this.textY - offset / 2);
         } catch (Exception e) {
            System.out.println("CallOut.drawLineOnLeft");
         }

         graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      }

      this.drawBox(graphics, this.x - 24 - 6 - this.getBoxWidth(graphics));
   }

   public final void drawRight(Graphics2D graphics) {
      if(this.drawLeader) {
         graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         graphics.setColor(this.style.getColor());
         graphics.setStroke(new BasicStroke(0.25F));
         FontMetrics metrics = graphics.getFontMetrics();
         int offset = Math.round((float)metrics.getAscent() * 0.65F);
         Rectangle clip;
         // Clamps the leader start into the clip's horizontal range, so an anchor scrolled out of
         // view still starts its line at the visible edge.
         int startX = Math.max(Math.min(this.x, (clip = graphics.getClipBounds()).x + clip.width), clip.x);
         graphics.drawLine(startX, this.y, startX + 24 - 2, this.textY - offset / 2);
         graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      }

      this.drawBox(graphics, this.x + 24);
   }

   /**
    * The fill is the box width plus 6, which gives 3 pixels of padding on each side. The name is
    * drawn at the left padding and the text is right-aligned to the box width. For example, with
    * width 100 and text width 30, the text starts at left + 73.
    */
   private void drawBox(Graphics2D graphics, int left) {
      graphics.setColor(this.style.getHighlightColor());
      FontMetrics metrics = graphics.getFontMetrics();
      graphics.fill(new RoundRectangle2D.Double((double)left, (double)(this.textY - metrics.getAscent() + 1), (double)(this.getBoxWidth(graphics) + 6), (double)(metrics.getHeight() - 1), 3.0D, 3.0D));
      graphics.setColor(this.style.getColor());
      graphics.drawString(this.style.getName(), left + 3, this.textY);
      graphics.drawString(this.text, left + 3 + this.getBoxWidth(graphics) - metrics.stringWidth(this.text), this.textY);
   }

   private int getBoxWidth(Graphics2D graphics) {
      // Width of "name  text" in the current font, raised to minWidth.
      return Math.max(this.minWidth, this.getTextWidth(graphics));
   }

   /**
    * Sorts by baseline from top to bottom; on equal baselines the larger weight comes first. For
    * example, weights 2 and 1 on the same baseline give -1 for the weight-2 call-out.
    */
   public final int compareTo(Object other) {
      CallOut callOut = (CallOut)other;
      return this.textY != callOut.textY?this.textY - callOut.textY:(this.weight < callOut.weight?1:(this.weight > callOut.weight?-1:0));
   }

   /**
    * Moves the anchor and the baseline together, so the leader keeps its shape.
    */
   public final void shift(int dx, int dy) {
      this.x += dx;
      this.y += dy;
      this.textY += dy;
   }

   public final int getTextWidth(Graphics2D graphics) {
      return graphics.getFontMetrics().stringWidth((new StringBuffer()).append(this.style.getName()).append("  ").append(this.text).toString());
   }

   public final void setMinWidth(int minWidth) {
      this.minWidth = minWidth;
   }

   /**
    * Checks only a right-hand placement against the width. For example, x 400, text width 80 and
    * size width 500 give 510 > 500, so it does not fit.
    */
   public final boolean fitsIn(Graphics2D graphics, Dimension size) {
      if(this.x + 24 + this.getTextWidth(graphics) + 6 > size.width) {
         return false;
      } else {
         return true;
      }
   }

   public final int getBaseline() {
      return this.textY;
   }

   /**
    * Moves only the text; the anchor stays, so the leader bends to the new baseline.
    */
   public final void adjustBaseline(int delta) {
      this.textY += delta;
   }
}
