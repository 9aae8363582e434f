/*
 * Publishes true when a 1-based selection number equals a 0-based index plus one, meaning both
 * refer to the same row. The panel uses this to match the PRBS selection with the chosen
 * tributary.
 */
package portal.diagnostics.dac;

import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;

import unnamed.IntHolder;
import unnamed.CalendarFormatter;

final class DiagIndexMatchFunction
  implements Evaluator2
{
  private ValueSource2 firstSource;
  private ValueSource2 secondSource;
  
  DiagIndexMatchFunction(DacDiagnosticsPanel panel, ValueSource2 firstSource, ValueSource2 secondSource)
  {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }
  
  public Object evaluate(ValueSource2[] sources)
  {
    int firstIndex = ((IntHolder)this.firstSource.getValue()).intValue();
    int secondIndex = ((IntHolder)this.secondSource.getValue()).intValue();
    // Example: selection 3 with index 2 gives true. A selection of 0 (none) never matches an index
    // of 0 or more.
    return CalendarFormatter.toBoolean(firstIndex == secondIndex + 1);
  }
}
