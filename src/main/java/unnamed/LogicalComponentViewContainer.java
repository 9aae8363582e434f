/*
 * Hosts a ChannelPanel view under an optional message label and tracks a CircuitFilter selection
 * held in an InteractionHub. The PublishedValue publisher carries the object filter that the view
 * is built on, and updateSelection replaces that filter. Selection changes made through
 * setSelectionValue are pushed to the hub and then announced to every SelectionListener registered
 * with addListener. Key and hub listeners are installed only in interactive mode.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import portal.publishers.PublishedValue;
import portal.publishers.SelectionListener;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class LogicalComponentViewContainer extends ManagedPanel {
   private final ChannelPanel viewModel;
   private final PublishedValue publisher;
   final InteractionHub selection;
   private Set listeners;
   private final ChangeListener listener;
   private JLabel messageLabel;

   public LogicalComponentViewContainer(Scope scope, boolean interactive, boolean compact, LayoutOptions options) {
      // Always passes true for interactive, so every instance built through this constructor
      // installs the key handler and the hub change listener.
      this(scope, true, options, (JLabel)null);
   }

   private LogicalComponentViewContainer(Scope scope, boolean interactive, LayoutOptions options, JLabel label) {
      this.publisher = new PublishedValue();
      this.listeners = new HashSet();
      new ListenerFanout();
      this.messageLabel = new JLabel();
      // The publisher must hold a filter before the ChannelPanel is built on it, so DefaultFilter
      // is set first.
      this.publisher.matches(new AcceptAllFilter());
      this.selection = new InteractionHub("hi");
      this.viewModel = new ChannelPanel(scope, this.publisher, new Context(this.selection), options.withTitled());
      this.setLayout(new BorderLayout(6, 6));
      this.add(this.messageLabel, "North");
      this.messageLabel.setVisible(false);
      this.add(this.viewModel.getView(), "Center");

      this.setBorder(new EmptyBorder(6, 6, 6, 6));
      this.setOpaque(true);
      this.setFocusable(true);
      // The field listener doubles as an interactive-mode flag: it is non-null only when the
      // handlers below were installed, and updateSelection tests it.
      if(interactive) {
         this.addKeyListener(new KeyHandler(this));
         this.listener = new SelectionChangeHandler(this);
         this.selection.addChangeListener(this.listener);
      } else {
         this.listener = null;
      }
   }

   /**
    * Swaps in the new object filter, then writes the hub's current selection back into it, but
    * only in interactive mode.
    */
   public final void updateSelection(ObjectFilter filter, ContextSearchRule rule) {
      this.publisher.matches(filter);
      CircuitFilter current = null;
      if(this.selection != null) {
         current = (CircuitFilter)this.selection.getValue();
      }

      if(this.selection != null && this.listener != null) {
         this.selection.setValue(current);
      }

   }

   public final CircuitFilter getSelection() {
      return (CircuitFilter)this.selection.getValue();
   }

   public final void addListener(SelectionListener selectionListener) {
      this.listeners.add(selectionListener);
   }

   /**
    * The hub is updated before the listeners run, so getSelection already returns the new filter
    * inside selectionChanged. The listeners live in a HashSet, so a listener added twice runs once
    * and the call order is unspecified.
    */
   public final void setSelectionValue(CircuitFilter filter) {
      if(this.selection != null) {
         this.selection.setValue(filter);
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            ((SelectionListener)iterator.next()).selectionChanged();
         }

      }
   }

   /**
    * The label starts hidden and becomes visible only through this method.
    */
   public final void showMessage(String message) {
      this.messageLabel.setText(message);
      this.messageLabel.setVisible(true);
      this.messageLabel.setFont(PortalLookAndFeel.getLabelFont());
   }

   /**
    * Prints the current selection to standard output, then marks the view for a refresh only when
    * no selection is set.
    */
   public final void ensureSelection() {
      System.out.println(new StringBuffer().append("LogicalComponentViewContainer::selectSomething").append(this.getSelection()).toString());
      if(this.getSelection() == null) {
         this.viewModel.markPendingRefresh();
      }

   }

   public final void resize(int width, int height) {
      super.resize(width, height);
   }
}
