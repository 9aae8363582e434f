package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;

import wmt.common.framework.ValidatedValue;

/**
 * Provides some additional functionality to the standard java combobox.
 * This includes the ability to listen for data change events on the combobox
 * and to step over searchable items when the selection changes.
 */
 public final class SearchableComboBox extends JComboBox
 {
    /**
     * The format used for displaying numbers.
     */
   DecimalFormat numberFormat = new DecimalFormat();

    /**
     * Items matched against the combo box items when the selection changes.
     */
   private Collection items = new ArrayList();

    /**
     * Creates a new empty <code>SearchableComboBox</code>.
     */
   public SearchableComboBox()
   {
      // The public constructor always starts empty; the items are added through the notifying
      // model.
      this(new Object[0]);
   }

    /**
     * Sets the format used for displaying numbers.
     *
     * @param numFormat  The new format
     */
   public final void setNumberFormat(DecimalFormat numFormat)
   {
      numberFormat = numFormat;
   }

    /**
     * Creates a combobox over the given items.
     * @param listItems  The array of objects that will make up the combo box
     *                   items
     */
   private SearchableComboBox(Object[] listItems)
   {
      super();

      // use a notifying combo model so that changes of the items can be reported
      NotifyingComboBoxModel tempComboBoxModel = new NotifyingComboBoxModel(
          this, listItems);

      // The model has to be in place before the editor is created, because the editor is built
      // against this combo box.
      this.setModel(tempComboBoxModel);

      // The model is set prior to setting the editor
      FormattedComboEditor tempEditor = new FormattedComboEditor(
          this, new ListenerAdapter(this));
      this.setEditor(tempEditor);
   }

    /**
     * Return the editor's editing widget (the user text interface).
     *
     * @return  the editor widget.
     */
   public final FilteredTextField getEditorWidget()
   {
      final ComboBoxEditor ed = this.getEditor();

      // note, currently we are only using FormattedComboEditor as the
      // user interface editor
      assert (ed instanceof FormattedComboEditor) : "We are assuming only WComboBoxEditor editors are used.";
      // The cast relies on FormattedComboEditor returning a FilteredTextField as its editing
      // component.
      return (FilteredTextField)ed.getEditorComponent();
   }

   /**
    * Selects the item at the given index. When searchable items are present,
    * items that match one of them are stepped over in the direction of the
    * move from the current selection; the index is only set if an item remains.
    *
    * @param i  The index in the combo box that has been selected
    */
   public final void setSelectedIndex(int i)
   {
      // first see if we have items in our array
      if (this.items.isEmpty())
      {
         super.setSelectedIndex(i);
      }
      else
      {
         int lastIndex = this.getSelectedIndex();
         // Any selection not above the previous one, including the same index, steps downward by
         // one.
         int movingUp = -1;

         // determine if the last one was less than the current one indicating
         // that we are moving up the combo list.
         if (lastIndex < i)
         {
            movingUp = 1; // moving up
         }

         Object currItem = this.getItemAt(i);
         ValidatedValue matchingItem;

         while (currItem != null)
         {
            matchingItem = null;

            // look for a searchable item holding the current item
            if (currItem != null)
            {
               for (Iterator itr = this.items.iterator(); itr.hasNext();)
               {
                  ValidatedValue nextItem = (ValidatedValue)itr.next();

                  // An item is stepped over when it equals the value of some searchable entry.
                  if (currItem.equals(nextItem.getValue()))
                  {
                     matchingItem = nextItem;
                     break;
                  }
               }
            }

            // stop at the first item without a match or at a negative index
            if (matchingItem == null || i < 0)
            {
               break;
            }

            // step over the matching item
            i += movingUp;
            currItem = this.getItemAt(i);
         } // end while

         // see if we should set the index
         if (currItem != null)
         {
            super.setSelectedIndex(i);
         }
      } // end if else
   }

    /**
     * Notifies the registered DataListeners that the data has changed.
     */
   protected final void fireListenerUpdates()
   {
      Object[] listenerList = this.listenerList.getListenerList();
      SourceEvent evt = new SourceEvent(this);

      // Send notification only to the DataListeners.  Step by every two
      // entries in the array.
      for (int i = listenerList.length - 2 ; i >= 0 ; i -= 2)
      {
         if (listenerList[i] == DataListener.class)
         {
            // received the data listener class, now notify the object in the
            // next array slot that the data has changed
            ((DataListener)listenerList[i + 1]).onDataChanged(evt);
         }
      }
   }

}
