/*
 * Swing list model backed by a DefaultListModel, with bulk add and clear operations that each fire
 * one contents-changed event covering the list.
 */
package unnamed;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;

final class TributaryListModel extends AbstractListModel {
   DefaultListModel items = new DefaultListModel();

   public TributaryListModel(TributaryPanel panel) {
   }

   public final int getSize() {
      return this.items.size();
   }

   public final Object getElementAt(int index) {
      // Copies the whole backing list to an array on every lookup. An out-of-range index throws
      // ArrayIndexOutOfBoundsException.
      return this.items.toArray()[index];
   }

   public final void addElements(Object[] elements) {
      for(int i = 0; i < elements.length; ++i) {
         this.items.addElement(elements[i]);
      }

      this.fireContentsChanged(this, 0, this.getSize());
   }

   public final void clearElements() {
      this.items.clear();
      this.fireContentsChanged(this, 0, this.getSize());
   }
}
