/*
 * Records a change for a lock-type item. It looks up the item's handler pair in the subscriber's
 * table, then writes the pair, the index and the value's numeric code into a new change entry for
 * the table's target within the held transaction.
 */
package unnamed;

final class LookupDispatcher implements ChangeRecorder {
   private Transaction handle;
   private AbstractSubscriber table;

   LookupDispatcher(AbstractSubscriber table, Transaction handle) {
      this.table = table;
      this.handle = handle;
   }

   public final void visit(LockType item, int index, EnumBase value) {
      if(!this.table.handlers.containsKey(item)) {
         // items without a handler are a programming error; without assertions they are skipped
         assert false : item;
      } else {
         EnumPair pair = (EnumPair)this.table.handlers.get(item);
         ChangeEntry entry;
         (entry = ChangeEntry.create(this.handle, this.table.getTarget(), 0)).record(pair.getFirst(), index, pair.getSecond(), value.getCode());
      }
   }
}
