package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;
import syviza.definition.Definitions;

/**
 * Provides a list of the tests with a nonzero rank on the target line type, paired with
 * their counts.
 */
final class ListCollector3 implements Evaluator2
{
   private ValueSource2 target;
   private SignalSource context;
   
   ListCollector3(final SignalSource context, final ValueSource2 target)
   {
      this.context = context;
      this.target = target;
   }

   /**
    * Evaluates the value of this value source.
    *
    * @return a list of test and count pairs, sorted by test.
    */
   public Object evaluate(final ValueSource2[] operands)
   {
      final SortedSet activeTests = new TreeSet();
      final Map counts = new HashMap();
      final Iterator it = context.query.getEntries().keySet().iterator();
      while (it.hasNext())
      {
         final List key = (List)it.next();
         final LineRate test = (LineRate)key.get(0);
         final LineType lineType = (LineType)key.get(1);
         // Tests with rank zero are left out. Each key list is read as the pair (test, line type).
         if (test.getIndex() != 0)
         {
            if (((LineType)target.getValue()).equals(lineType))
            {
               activeTests.add(test);
               // The count is taken from the countColumn of the first row of the entry's list; an
               // empty list throws here.
               counts.put(test, ValueHolder3.boxInt(((IntHolder)((RowMap)((List)context.query.getEntries().get(key)).get(0)).get(Definitions.countColumn)).intValue()));
            }
         }
      }

      final List testList = new ArrayList();
      final Iterator it2 = activeTests.iterator();
      while (it2.hasNext())
      {
         final LineRate test = (LineRate)it2.next();
         // Iterating the sorted set yields the pairs in test order.
         testList.add(Pair.create(test, counts.get(test)));
      }
      return testList;
   }
}
