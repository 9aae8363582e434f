/*
 * Runnable that does nothing until both the value source and the table have values, then sets the
 * source to true and writes to the counter cell in the first row. The private constructor takes an
 * extra byte it ignores; the package constructor delegates to it.
 */
package unnamed;

import portal.publishers.Table;
import portal.publishers.ValueSource2;

final class CounterIncrementTask2 implements Runnable {
  private CounterIncrementTask2(WidgetPanel2 panel, ValueSource2 value, Table table, byte unused) {
    this.value = value;
    counter = table;
  }

  public final void run() {
    if(value.hasValue() && counter.hasValue()) {
      value.matches(CalendarFormatter.toBoolean(true));
      // An empty table skips the counter step, and the source is still set to true.
      if(counter.getRowCount()>0) {
        final IntHolder bi = (IntHolder)counter.getValue(0, ConnectionMonitor.fixedColumn);
        counter.setValue(0, ConnectionMonitor.fixedColumn, bi.add(IntHolder.ONE));
        counter.setValue(0, ConnectionMonitor.fixedColumn, bi);
      }
    }
  }

  CounterIncrementTask2(WidgetPanel2 panel, ValueSource2 value1, Table table) {
    this(panel, value1, table, (byte)0);
  }

  private final ValueSource2 value;
  private final Table counter;
}
