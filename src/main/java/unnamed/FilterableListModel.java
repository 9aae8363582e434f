/*
 * List model and single-selection model in one object that shows, in source order, the subset of a
 * source collection whose toString text matches a search string. filter rebuilds the visible
 * items, keeps the previously selected item selected if it survives, falls back to the first item
 * and clamps the selection into range. It then notifies listeners through a ListModelNotifier.
 * selectItem and moveSelection only move the selection within the current items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

final class FilterableListModel extends DefaultListSelectionModel implements ListModel {
   private final PriorityBucketMap listeners = new PriorityBucketMap();
   /**
    * Current filtered view; getSize, getElementAt and the selection methods all index into it.
    */
   final List items = new ArrayList();
   private final Collection source;

   public FilterableListModel(Collection source) {
      this.source = source;
   }

   public final int getSize() {
      return this.items.size();
   }

   public final Object getElementAt(int index) {
      return this.items.get(index);
   }

   public final void addListDataListener(ListDataListener listener) {
      this.listeners.add(0, listener);
   }

   public final void removeListDataListener(ListDataListener listener) {
      this.listeners.remove2(listener);
   }

   public final void filter(String text) {
      String pattern = text == null ? "" : text.toLowerCase();
      // The selection is read before items is cleared, because getSelectedItem looks it up in
      // items.
      Object selected = this.getSelectedItem();
      this.items.clear();
      // Tokens must appear in order with anything between them: "Eth Port" becomes
      // ".*\Qeth\E.*\Qport\E.*", which matches "ethernet port 1" but not "port eth"; null or blank
      // text gives ".*" and keeps everything.
      StringBuffer regex = new StringBuffer(".*");
      StringTokenizer tokenizer = new StringTokenizer(pattern, " ", false);

      while(tokenizer.hasMoreTokens()) {
         regex.append(Pattern.quote(tokenizer.nextToken())).append(".*");
      }

      // If the old selection is filtered out, selection falls back to index 0.
      int selectedIndex = 0;
      Iterator iterator = this.source.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         String label;
         // Matching is case-insensitive because both the pattern and the label are lowercased;
         // items whose toString is null are skipped.
         if ((label = item.toString()) != null && label.toLowerCase().matches(regex.toString())) {
            this.items.add(item);
            if (item.equals(selected)) {
               selectedIndex = this.items.size() - 1;
            }
         }
      }

      this.setSelectedIndexSafe(selectedIndex);
      this.ensureSelectionValid();
      this.listeners.forEachSafe(new ListModelNotifier(this));
   }

   private void setSelectedIndexSafe(int index) {
      // An out-of-range index, including -1, is ignored and leaves the selection as it was.
      if (index >= 0 && index < this.getSize()) {
         this.setSelectionInterval(index, index);
      }

   }

   public final Object getSelectedItem() {
      int leadIndex = this.getLeadSelectionIndex();

      // With no selection the lead index is -1, and the caught exception turns that into null.
      try {
         return this.items.get(leadIndex);
      } catch (IndexOutOfBoundsException e) {
         return null;
      }
   }

   public final void selectItem(Object item) {
      int index = 0;
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         Object candidate = iterator.next();
         // item.equals is called on the argument, so a null item throws NullPointerException when
         // items is not empty.
         if (item.equals(candidate)) {
            this.setSelectedIndexSafe(index);
            break;
         }

         ++index;
      }

      this.ensureSelectionValid();
   }

   private void ensureSelectionValid() {
      int leadIndex = this.getLeadSelectionIndex();
      if (this.getSize() <= 0) {
         this.setSelectedIndexSafe(-1);
      } else if (leadIndex > this.getSize() - 1) {
         this.setSelectedIndexSafe(this.getSize() - 1);
      } else if (leadIndex < 0) {
         this.setSelectedIndexSafe(0);
      }
   }

   /**
    * A move past either end is ignored by setSelectedIndexSafe, so the selection stays put.
    */
   public final void moveSelection(int offset) {
      this.setSelectedIndexSafe(this.getLeadSelectionIndex() + offset);
   }
}
