/*
 * When the mouse enters the tree, replaces its model with a text model. If the owner has no
 * listeners, the model shows a not-attached message; otherwise it shows a loading message and
 * queues a loader with invokeLater. Leaving the tree does nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

final class TreeMouseHandler extends MouseAdapter {
  TreeMouseHandler(WeakTreeListener listener, JTree target) {
    owner = listener;
    tree = target;
  }

  public final void mouseEntered(MouseEvent event) {
    if(owner.listeners==null) {
      tree.setModel(TreeModelFactory.createTextModel(LocalizedText.notAttached.join(new String[0])));
      return;
    }
    // An invalid tree keeps its current model, and no loader is queued.
    if(!tree.isValid())
      return;
    tree.setModel(TreeModelFactory.createTextModel(Messages.loadingText.join(new String[0])));
    SwingUtilities.invokeLater(new WeakReferenceModelLoader(this));
  }

  public final void mouseExited(MouseEvent event) { }

  final JTree tree;
  final WeakTreeListener owner;
}
