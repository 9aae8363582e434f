/*
 * Batches component states with the values to write, and sorts batches by the order numbers of
 * their definitions. execute turns each state and value pair into a ProtocolObject and collects
 * them in one Transaction. It then releases that transaction through the handler at GSET
 * multiplicity, with a CallbackAdapter wrapping this batch and the given refreshable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class OrderedRequestBatch implements Comparable {
   private final TransactionSender handler;
   private final List states = new ArrayList();
   private final List values = new ArrayList();
   private final Refreshable3 callback;
   private static Class assertionClass;

   static {
      Class type = OrderedRequestBatch.assertionClass;
      if (type == null) {
         type = new EventDispatcher2[0].getClass().getComponentType();
         assertionClass = type;
      }

      // queried only for its side effect; the result is unused
      type.desiredAssertionStatus();
   }

   public OrderedRequestBatch(TransactionSender handler, ComponentState state, Object value, Refreshable3 callback) {
      this.handler = handler;
      this.states.add(state);
      this.values.add(value);
      this.callback = callback;
   }

   /**
    * Compares the states pairwise by definition order and returns the first non-zero difference.
    * For example, orders 3 and 5 give -2. When one list is a prefix of the other, the shorter
    * batch sorts first.
    */
   public final int compareTo(Object other) {
      OrderedRequestBatch batch = (OrderedRequestBatch)other;

      for(int i = 0; i < this.states.size() && i < batch.states.size(); ++i) {
         int difference = ((ComponentState)this.states.get(i)).getDefinition().getOrder() - ((ComponentState)batch.states.get(i)).getDefinition().getOrder();
         if (difference != 0) {
            return difference;
         }
      }

      return this.states.size() - batch.states.size();
   }

   public final void execute(Refreshable3 refreshable) {
      Transaction transaction = new Transaction();

      for(int i = 0; i < this.states.size(); ++i) {
         ComponentState state = (ComponentState)this.states.get(i);
         Object value = this.values.get(i);
         // The model is built from the definition, settings and right editor. It receives the
         // value first and the settings as its instance second.
         ProtocolObject model = ObjectDefinitionRegistry.createModelFor(state.getDefinition(), state.getSettings(), state.getRightEditor());
         model.setValue(value);
         model.setInstance(state.getSettings());
         transaction.addEntry(model);
      }

      this.handler.createHandle(new CallbackAdapter(this, refreshable), transaction, Multiplicity.single(LogLevel.GSET));
   }

   /**
    * Notifies the callback stored at construction, not the refreshable passed to execute.
    */
   public final void notifyCallback() {
      this.callback.getSources();
   }

   /**
    * Drops the values not yet sent and tells the callback, so what it shows is read again.
    */
   public final void cancel() {
      this.states.clear();
      this.values.clear();
      notifyCallback();
   }
}
