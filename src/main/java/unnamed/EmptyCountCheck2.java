/*
 * Evaluates to true while the given table has no rows.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

final class EmptyCountCheck2 implements Evaluator2
{
   private Table source;
   
   EmptyCountCheck2( TabbedConfigPanel e, Table source )
   {
      this.source = source;
   }

   public Object evaluate( ValueSource2[] operands )
   {
      // Reads the row count afresh on each evaluation.
      return CalendarFormatter.toBoolean( source.getRowCount() == 0 );
   }
}
