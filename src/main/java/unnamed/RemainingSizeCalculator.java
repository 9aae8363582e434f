/*
 * Computes how many units remain after subtracting the sizes of the ranges already held in the
 * table, clamped between zero and a maximum.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

final class RemainingSizeCalculator implements Evaluator2
{
   private ValueSource2 total;
   private MutableTable ranges;
   private ValueSource2 max;
   
   RemainingSizeCalculator( ValueSource2 total, MutableTable ranges, ValueSource2 max )
   {
      this.total = total;
      this.ranges = ranges;
      this.max = max;
   }
public Object evaluate( ValueSource2[] operands )
   {
      int count = ((IntHolder)total.getValue()).intValue();
      
      for ( int i = 0; i < ranges.getRowCount(); i++ )
      {
         // Rows without a context entry are skipped.
         PublisherPair entry = CircuitRowPublisher.findEntry( ranges, i, PortPublisher.CONTEXT_KEY );
         if ( entry != null )
         {
            count -= (((ValueSet)ranges.getValue( i, entry.second )).getSize());
         }
      }
      
      // A total of 10 with rows of 3 and 4 leaves 3, and a max of 2 then gives 2; rows summing to
      // 12 give 0.
      count = Math.max( 0, count );
      return new IntHolder( Math.min( count, ((IntHolder)max.getValue()).intValue() ) );
   }
}
