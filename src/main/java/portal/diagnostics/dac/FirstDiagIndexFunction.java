/*
 * Converts the first row of a published row list into a zero-based index by reading the row's
 * dotted instance value and subtracting one.
 */
package portal.diagnostics.dac;

import java.util.Iterator;
import java.util.List;

import portal.publishers.RowMap;
import portal.publishers.PublishedTable3;
import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;

import unnamed.IntHolder;
import unnamed.DottedValue;

final class FirstDiagIndexFunction
  implements Evaluator2
{
  private ValueSource2 listSource;
  
  FirstDiagIndexFunction(DacDiagnosticsPanel panel, ValueSource2 listSource)
  {
    this.listSource = listSource;
  }
  
  // zero-based row index taken from the 1-based instance of the first row
  public Object evaluate(ValueSource2[] sources)
  {
    Iterator rowIterator = ((List)this.listSource.getValue()).iterator();
    if (rowIterator.hasNext())
    {
      RowMap row = (RowMap)rowIterator.next();
      // Only the first component of the instance counts. Example: instance 4.1 gives index 3.
      DottedValue index = (DottedValue)row.get(PublishedTable3.INSTANCE_KEY);
      return new IntHolder(index.getIntPart(0) - 1);
    }
    // An empty list yields null instead of an IntHolder.
    return null;
  }
}
