/*
 * Publisher task that walks the source table's rows, keeps a running total of each row's
 * lineColumn count, and copies the count into fixedColumn while that total is below the limit.
 * getSources reports the table and the limit as the task's inputs.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;
import java.util.Iterator;

import portal.publishers.ConvertedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.RefreshAction4;
import portal.publishers.Table;
import portal.publishers.ValueTable;

import unnamed.ConnectionMonitor;
import unnamed.IntHolder;
import unnamed.DecimalMath;
import unnamed.PublisherGroup;

final class AllocationTask
  implements PublisherRunnable
{
  private Table source;
  private ConvertedValue limit;

  AllocationTask(ShapingPanelBuilder builder, Table table, ConvertedValue limit)
  {
    this.source = table;
    this.limit = limit;
  }

  public final void run()
  {
    BigDecimal total = DecimalMath.fromInt(0);
    Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4.create(this.source));
    while (iterator.hasNext())
    {
      ValueTable row = (ValueTable)iterator.next();
      IntHolder count = (IntHolder)row.getValue(ConnectionMonitor.lineColumn);
      total = total.add(count.bigDecimalValue());
      // The total already includes the current row, so a row is copied only if the sum through it
      // is strictly below the limit. For example, limit 10 and counts 4, 5, 3 give totals 4, 9,
      // 12, so only the first two rows are copied.
      if (total.compareTo(((IntHolder)this.limit.getResult()).bigDecimalValue()) < 0)
        row.setValue(ConnectionMonitor.fixedColumn, count);
    }
  }

  public final PublishedValue2[] getSources()
  {
    return new PublishedValue2[] { this.source, this.limit };
  }
}
