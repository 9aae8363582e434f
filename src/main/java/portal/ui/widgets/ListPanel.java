/*
 * Shows a diagram whose state is chosen from the tuple of current item values. setItems creates
 * one slot per item and binds each item with an ItemRefresher that carries its index. applyValue
 * stores an item's value in its slot and looks the whole slot list up among the registered
 * actions. A match is applied and the diagram enabled; otherwise the default action is applied and
 * the diagram disabled.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ConvertedValue;

import unnamed.OduIduDiagram;
import unnamed.QuadBinding;

import wmt.common.gui.views.ManagedPanel;

public final class ListPanel implements ComponentProvider {

   final OduIduDiagram holder;
   final ManagedPanel view; 
   QuadBinding defaultAction;
   final ArrayList values;
   final Map actions;
   /**
    * Unique marker for a slot with no value. It equals only itself, so a tuple holding it matches
    * no key unless that key contains it.
    */
   static Object PLACEHOLDER;

   public ListPanel(final QuadBinding unknownAction) {
      holder = new OduIduDiagram();
      this.view = new ManagedPanel(new BorderLayout());
      values = new ArrayList();
      actions = new HashMap();

      view.add(holder, BorderLayout.CENTER);
      this.defaultAction = unknownAction;
      defaultAction.applyTo(holder);
      view.setManagedEnabled(holder, false);
   }

   public final JComponent getComponent() {
      return view;
   }

   public final void setItems(ConvertedValue[] items) {
      values.clear();
      values.ensureCapacity(items.length);

      for (int i = 0; i < items.length; i++) {
         // The slot is added before binding, so a later set at index i is in range.
         values.add(PLACEHOLDER);
         new ShowingBinder().bind(items[i], view, new ItemRefresher(this, i, items));
      }
   }

   public final void register(Object[] values, QuadBinding action) {
      // Keys are lists, and an ArrayList equals an Arrays.asList list with the same elements in
      // the same order. So register(["a","b"], x) matches once values holds "a" then "b".
      actions.put(Arrays.asList(values), action);
   }

   static void applyValue(final ListPanel panel, final int index, final ConvertedValue value) {
      panel.values.set(index, value.hasValue() ? value.getValue() : PLACEHOLDER);
      final QuadBinding action = (QuadBinding) panel.actions.get(panel.values);

      if (action != null) {
         action.applyTo(panel.holder);
         panel.view.setManagedEnabled(panel.holder, true);
      }
      else {
         panel.defaultAction.applyTo(panel.holder);
         panel.view.setManagedEnabled(panel.holder, false);
      }
   }

   /** Same as applyValue. */
   static void handleSelection(final ListPanel panel, final int index, final ConvertedValue value) {
      applyValue(panel, index, value);
   }

   static {
      PLACEHOLDER = new Object();
   }
}
