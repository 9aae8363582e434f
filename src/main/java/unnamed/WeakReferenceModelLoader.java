package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows in the tree the published values that its weak listener still reaches; values already
 * collected are left out.
 */
final class WeakReferenceModelLoader implements Runnable {
  private final TreeMouseHandler handler;

  WeakReferenceModelLoader(TreeMouseHandler handler) {
    this.handler = handler;
  }

  public final void run() {
    if(handler.owner.listeners == null) {
      handler.tree.setModel(TreeModelFactory.createTextModel(LocalizedText.notAttached.join(new String[0])));
      return;
    }
    List values = new ArrayList();
    for(int i = 0; i < handler.owner.listeners.length; i++) {
      Object value = handler.owner.listeners[i].get();
      if(value != null)
        values.add(value);
    }
    handler.tree.setModel(new ObjectTreeModel(values));
  }
}
