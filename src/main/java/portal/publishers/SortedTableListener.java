/*
 * On refresh, re-sorts the sorted table's rows by its sort column and comparator, then refreshes
 * its index. A static helper builds a proxied table whose columns are an interface's columns plus
 * a selector column. Its rows come from a function publisher over the scope's factories.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Factories;
import unnamed.Refreshable3;
import unnamed.Scope;

public class SortedTableListener implements Refreshable3
{
  private SortedTable state;

  SortedTableListener(SortedTable state)
  {
    this.state = state;
  }

  public final void getSources()
  {
    // refreshIndex runs after sortRows, so it sees the new row order.
    SortedTable.sortRows(state, state.sortColumn, state.comparator);
    SortedTable.refreshIndex(state);
  }

  public SortedTableListener()
  {
  }

  public static TableColumns buildTable(Scope scope, TableColumnsProvider provider,
    Column selector, Class desiredInterface, Class resultInterface)
  {
    ContextPublisherPredicate pred = new ContextPublisherPredicate();
    Factories factories = Factories.forScope(scope);
    FunctionPublisher src = new FunctionPublisher(new ContextListBuilder(factories, pred, scope, selector, provider), factories);
    List columns = new ArrayList();
    for (Column column : TableProxyHandler.columnsOf(desiredInterface))
    {
      columns.add(column);
    }
    // e.g. an interface with columns a and b yields the column array [a, b, selector].
    columns.add(selector);
    return TableProxyHandler.forTable(TableDataSource.create(new ScalarStrategy(src), (Column[]) columns.toArray(new Column[0])), resultInterface);
  }
}
