package unnamed;

import java.awt.Point;

/**
 * The connector line being drawn over a circuit panel: its start and end points, whether it is
 * highlighted (it ends on an item), how many further items it stands for, and whether drawing is
 * allowed at all (not while the panel is locked).
 */
public final class DrawState {
   private boolean locked;
   private Point start;
   private Point end;
   private boolean highlighted;
   private int extraCount;

   public DrawState(boolean locked) {
      this.locked = locked;
   }

   public final void setEditable(boolean editable) {
      this.locked = !editable;
      // A panel that becomes locked drops the line it was drawing.
      if (locked) {
         clear();
      }
   }

   public final boolean isEditable() {
      return !locked;
   }

   /** Sets the line from start to end; highlighted when it ends on an item. */
   public final void setLine(Point start, Point end, boolean highlighted, int extraCount) {
      this.start = start;
      this.end = end;
      this.highlighted = highlighted;
      this.extraCount = extraCount;
   }

   public final void clear() {
      setLine(null, null, false, 0);
   }

   public final Point getStart() {
      return start;
   }

   public final Point getEnd() {
      return end;
   }

   public final boolean isHighlighted() {
      return highlighted;
   }

   public final int getExtraCount() {
      return extraCount;
   }
}
