/*
 * Evaluator that passes the table source's FrequencyBandType and the low and high IntHolder values
 * to FrequencyBandSupport.rangeValue and returns its result. The sources argument is not read; the
 * three sources held here are read directly on each evaluation.
 */
package unnamed;

final class RangeLookupSupplier
   implements portal.publishers.Evaluator2
   {
      private portal.publishers.ValueSource2 low;

      private portal.publishers.ValueSource2 high;

      private portal.publishers.ValueSource2 table;

      RangeLookupSupplier(portal.publishers.ValueSource2 table, portal.publishers.ValueSource2 low,
                          portal.publishers.ValueSource2 high)
         {
            this.table = table;
            this.low = low;
            this.high = high;
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            FrequencyBandType tp = (FrequencyBandType) table.getValue();
            return(FrequencyBandSupport.rangeValue(tp, (IntHolder)low.getValue(),
                                               (IntHolder)high.getValue()));
         }
   }
