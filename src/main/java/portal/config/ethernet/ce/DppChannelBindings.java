package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.ConnectorType;
import unnamed.IntHolder;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * How many channels of one connector type a DPP unit binds to its connectors of another type:
 * the number of DPP items of the channel type, or none while the unit has no connector of the
 * bound type.
 */
public final class DppChannelBindings {
   private DppChannelBindings() {
   }

   /**
    * Publishes the limit as an IntHolder; channel numbers below it are available.
    */
   public static ValueSource2 channelLimit(Scope scope, ConnectorType bound, ConnectorType channel) {
      Table items = scope.queryAllMany(new ObjectDef[]{MibDefinitions.dppItemType});
      return new FunctionPublisher(new ChannelCount(items, bound, channel), items);
   }

   /**
    * Counts the DPP items by their type code.
    */
   static final class ChannelCount implements Evaluator2 {
      private final Table items;
      private final ConnectorType bound;
      private final ConnectorType channel;

      ChannelCount(Table items, ConnectorType bound, ConnectorType channel) {
         this.items = items;
         this.bound = bound;
         this.channel = channel;
      }

      public final Object evaluate(ValueSource2[] sources) {
         int bound = count(this.bound);
         return new IntHolder(bound == 0 ? 0 : count(this.channel));
      }

      private int count(ConnectorType type) {
         int count = 0;
         for (int row = 0; row < this.items.getRowCount(); row++) {
            Object code = this.items.getValue(row, MibDefinitions.dppItemType);
            if (code instanceof IntHolder && ((IntHolder)code).intValue() == type.getCode()) {
               count++;
            }
         }
         return count;
      }
   }
}
