/*
 * A JTree that routes setEnabled and paint through a DisabledPainter instead of handling them
 * itself. The Direct variants reach JTree's own behaviour and bypass the delegate. getSelectedNode
 * gives the last node of the first selected path, or null when nothing is selected.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import wmt.common.gui.utilities.DelegatedPaintable;
import wmt.common.gui.utilities.DisabledPainter;

public final class SelectableTree extends JTree implements DelegatedPaintable {
   private DisabledPainter paintDelegate = new DisabledPainter(this, DisabledPainter.VEILED);

   public final void setEnabled(boolean enabled) {
      // Does not call super.setEnabled; only setEnabledDirect changes the JTree's enabled state.
      this.paintDelegate.setEnabled(enabled);
   }

   public final void setEnabledDirect(boolean enabled) {
      super.setEnabled(enabled);
   }

   public final void paint(Graphics graphics) {
      this.paintDelegate.paint(graphics);
   }

   public final void paintDirect(Graphics graphics) {
      super.paint(graphics);
   }

   public final Object getSelectedNode() {
      Object node = null;
      TreePath path;
      // getSelectionPath returns the first selected path, so with several rows selected only that
      // path's node is returned.
      if((path = this.getSelectionPath()) != null) {
         node = path.getLastPathComponent();
      }

      return node;
   }
}
