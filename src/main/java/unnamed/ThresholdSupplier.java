/*
 * Evaluator that reads the table source's FrequencyBandType with the low and high IntHolder values
 * and returns FrequencyBandSupport.thresholdValue for them. The sources argument is ignored, and
 * the three held sources are read on each call.
 */
package unnamed;

final class ThresholdSupplier
   implements portal.publishers.Evaluator2
   {
      private portal.publishers.ValueSource2 low;
      
      private portal.publishers.ValueSource2 high;
      
      private portal.publishers.ValueSource2 table;

      ThresholdSupplier(portal.publishers.ValueSource2 table, portal.publishers.ValueSource2 low,
                        portal.publishers.ValueSource2 high)
         {
            this.table = table;
            this.low = low;
            this.high = high;
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            FrequencyBandType tp = (FrequencyBandType) table.getValue();
            return(FrequencyBandSupport.thresholdValue(tp, (IntHolder) low.getValue(),
                                               (IntHolder) high.getValue()));
         }
   }
