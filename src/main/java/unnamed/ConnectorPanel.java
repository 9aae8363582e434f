/*
 * Paints a connector between two points from a shared DrawState over the panel's children, with an
 * optional "+N" count label. The ChannelPanel given to setHitTester decides which side arcs and
 * brackets bulge toward, and nothing is drawn until it is set.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class ConnectorPanel extends JPanel {
   private final DrawState state;
   private ChannelPanel hitTester;

   public ConnectorPanel(LayoutManager layout, DrawState state) {
      super(layout);
      this.state = state;
   }

   public final void setHitTester(ChannelPanel hitTester) {
      this.hitTester = hitTester;
   }

   public final void paint(Graphics g) {
      // Children are painted first so the connector lies on top of them.
      super.paint(g);
      if(g instanceof Graphics2D && this.hitTester != null) {
         boolean count = this.state.getExtraCount() > 0;
         int count1 = this.state.getExtraCount();
         Point a = this.state.getStart();
         Point b = this.state.getEnd();
         if(a != null && b != null) {
            Graphics2D g2d = (Graphics2D)g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Highlighted connectors use a 2.5 stroke, others a 0.5 stroke.
            if(this.state.isHighlighted()) {
               if(count) {
                  g2d.setStroke(new BasicStroke(2.5F));
               } else {
                  g2d.setStroke(new BasicStroke(2.5F));
               }
            } else {
               g2d.setStroke(new BasicStroke(0.5F));
            }

            g.setColor(Color.DARK_GRAY);
            int x0;
            int y0;
            if(this.state.isHighlighted() && this.state.getStart().equals(b)) {
               // a connection to itself is drawn as a half circle
               x0 = this.hitTester.isLeftHalf(SwingUtilities.convertPoint(this, b, this.hitTester.getView()))?270:90;
               g.drawArc(a.x - 5, a.y - 5, 10, 10, x0, 180);
            } else if(this.state.isHighlighted() && a.x == b.x) {
               // vertically aligned ends are joined by a bracket offset to one side
               x0 = this.hitTester.isLeftHalf(SwingUtilities.convertPoint(this, b, this.hitTester.getView()))?10:-10;
               y0 = x0 + a.x;
               int x1 = x0 + b.x;
               g.drawLine(a.x, a.y, y0, a.y);
               g.drawLine(y0, a.y, x1, b.y);
               g.drawLine(b.x, b.y, x1, b.y);
            } else {
               g.drawLine(a.x, a.y, b.x, b.y);
            }

            if(count) {
               x0 = b.x;
               // When the line runs left to right, the label moves left by its width plus 2 so it
               // ends before the end point; its baseline sits 2 pixels below that point.
               if(a.x < b.x) {
                  Rectangle bounds = g.getFontMetrics().getStringBounds("+" + count1, g).getBounds();
                  x0 -= bounds.width + 2;
               }

               y0 = b.y + 2;
               g.drawString("+" + count1, x0, y0);
            }

         }
      }
   }
}
