/*
 * A ViewController2 whose model is a ListenerBinding around the given state; the change listener
 * and action handler are passed through unchanged.
 */
package unnamed;

import portal.publishers.ChangeListener2;

public final class ComponentStateModel extends ViewController2 {
   public ComponentStateModel(ComponentState state, ChangeListener2 changeListener, TransactionSender handler) {
      super(new ListenerBinding(state), changeListener, handler);
   }
}
