/*
 * Shows the wait cursor across the main frame while active and puts each component's earlier
 * cursor back when stopped. start walks every component of the frame, records its explicitly set
 * cursor (or null) in a weak map and applies the wait cursor. It also attaches a container
 * listener to the frame and to every container inside it. The most recently constructed instance
 * is kept statically so that setCursorOrDefer can redirect cursor changes into the saved map while
 * active.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ContainerListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JFrame;

import wmt.common.gui.utilities.ComponentUtils;

public final class ColorBinder {
   private static ColorBinder instance;
   private JFrame frame;
   boolean active;
   final WeakHashMap savedCursors = new WeakHashMap();
   private ContainerListener containerListener = new ContainerWatcher2(this);

   public ColorBinder() {
      instance = this;
   }

   final void applyWaitCursor(Component component) {
      if (component != null) {
         Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
         Cursor previous = null;
         if (component.isCursorSet()) {
            previous = component.getCursor();
         }

         // A component already showing the wait cursor is not recorded again, so a saved earlier
         // cursor is never overwritten. A null previous cursor is stored, and restoring it makes
         // the component inherit its parent's cursor again.
         if (previous != waitCursor) {
            this.savedCursors.put(component, previous);
         }

         component.setCursor(waitCursor);
      }

   }

   public final void start() {
      if (!this.active) {
         // The frame is looked up lazily. If none exists yet, start returns without becoming
         // active.
         if (this.frame == null) {
            this.frame = MainFrame.getFrame();
         }

         if (this.frame != null) {
            this.active = true;
            this.frame.addContainerListener(this.containerListener);
            List components = ComponentUtils.getAllComponents(this.frame);
            Iterator iterator = components.iterator();

            while(iterator.hasNext()) {
               Component component = (Component)iterator.next();
               if (component != null) {
                  this.applyWaitCursor(component);
               }

               if (component instanceof Container) {
                  ((Container)component).addContainerListener(this.containerListener);
               }
            }

         }
      }
   }

   public static void setCursorOrDefer(Component component, Cursor cursor) {
      if (instance != null && instance.active) {
         // While active, the requested cursor is only remembered and applied at stop, and the wait
         // cursor stays visible.
         instance.savedCursors.put(component, cursor);
         component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      } else {
         component.setCursor(cursor);
      }

   }

   public final void stop() {
      this.active = false;

      // Iterates over a copy because restoreCursor removes entries from the live map. The outer
      // loop repeats until nothing is left, which includes entries added meanwhile.
      while(!this.savedCursors.isEmpty()) {
         HashMap snapshot = new HashMap(this.savedCursors);
         Iterator iterator = snapshot.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.restoreCursor((Component)entry.getKey(), (Cursor)entry.getValue());
         }
      }

   }

   /**
    * Removes the entry before resetting the cursor and detaches the listener from containers. A
    * null component is skipped on both steps.
    */
   final void restoreCursor(Component component, Cursor cursor) {
      if (component != null) {
         this.savedCursors.remove(component);
         component.setCursor(cursor);
      }

      if (component instanceof Container) {
         ((Container)component).removeContainerListener(this.containerListener);
      }

   }
}
