package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Keeps the wait cursor on components added to the frame while the cursor binder is active, and
 * gives removed components their earlier cursor back.
 */
final class ContainerWatcher2 implements ContainerListener {
   private final ColorBinder owner;

   ContainerWatcher2(ColorBinder owner) {
      this.owner = owner;
   }

   /**
    * An added container is watched as well, so components added inside it later get the wait
    * cursor too.
    */
   public final void componentAdded(ContainerEvent event) {
      if (owner.active) {
         Component child = event.getChild();
         owner.applyWaitCursor(child);
         if (child instanceof Container) {
            ((Container)child).addContainerListener(this);
         }
      }
   }

   /**
    * Only components whose cursor was recorded are restored.
    */
   public final void componentRemoved(ContainerEvent event) {
      Component child = event.getChild();
      if (owner.savedCursors.containsKey(child)) {
         owner.restoreCursor(child, (Cursor)owner.savedCursors.get(child));
      }
   }
}
