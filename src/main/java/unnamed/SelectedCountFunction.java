/*
 * Sums the counts whose boolean source is currently true, ignoring the evaluator's arguments.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SelectedCountFunction
    implements Evaluator2
{

  SelectedCountFunction(Map map)
  {
    counts = map;
  }

  public final Object evaluate(ValueSource2[] adatadesignator)
  {
    int i = 0;
    for (java.util.Iterator iterator = counts.entrySet().iterator(); iterator.hasNext();)
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      // Example: entries {A→3, B→5} with only A true give IntHolder(3); an empty map gives 0.
      if (((Boolean)((ValueSource2)entry.getKey()).getValue()).booleanValue())
        i += ((Integer)entry.getValue()).intValue();
    }

    return new IntHolder(i);
  }

  private Map counts;
}
