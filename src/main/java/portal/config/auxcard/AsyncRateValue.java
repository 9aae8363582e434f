/*
 * Overrides the async-rate column so that it carries a stored rate only for local asynchronous
 * ports, as decided by AuxTableModel.isAsyncPortType from the row's function and port type.
 */
package portal.config.auxcard;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import unnamed.IntHolder;
import unnamed.AuxPortType;
import unnamed.NetworkMode;

final class AsyncRateValue implements CellEvaluator {

   private AuxPluginColumns columns;


   AsyncRateValue(AuxCardPanel owner, AuxPluginColumns columns) {
      super();
      this.columns = columns;
   }

   public final boolean assign(ValueTable values, Object o) {
      IntHolder rate = (IntHolder)o;
      // Writes for any network or synchronous port are dropped and return false, so the stored
      // rate of such a port is left unchanged.
      return AuxTableModel.isAsyncPortType((NetworkMode)values.getValue(this.columns.function()), (AuxPortType)values.getValue(this.columns.portType()))?values.setValue(this.columns.asyncPortRate(), rate):false;
   }

   public final Object evaluate(ValueTable values) {
      // Other ports read as a fresh holder of DEFAULT_RATE, 64000, rather than their stored value.
      return AuxTableModel.isAsyncPortType((NetworkMode)values.getValue(this.columns.function()), (AuxPortType)values.getValue(this.columns.portType()))?(IntHolder)values.getValue(this.columns.asyncPortRate()):new IntHolder(AuxTableModel.DEFAULT_RATE.intValue());
   }
}
