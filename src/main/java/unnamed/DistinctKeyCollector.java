package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Provides a unique set of simple keys for all circuits.
 */
final class DistinctKeyCollector implements Evaluator2
{
   private SignalSource owner;

   DistinctKeyCollector(final SignalSource owner)
   {
      this.owner = owner;
   }

   /**
    * Evaluates the value of this value source.
    *
    * @return the sorted distinct line types.
    */
   public Object evaluate(final ValueSource2[] operands)
   {
      // The TreeSet drops duplicate line types and sorts them, so each type appears once in
      // natural order.
      final SortedSet <LineType> results = new TreeSet();
      final Iterator it = owner.query.getEntries().keySet().iterator();
      while (it.hasNext())
      {
         final List key = (List)it.next();
         results.add((LineType)key.get(1));
      }
      return new ArrayList(results);
   }
}
