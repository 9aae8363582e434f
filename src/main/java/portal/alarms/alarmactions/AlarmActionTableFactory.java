/*
 * Provides the event-action columns that the alarm-action table sees. It finds the scope's real
 * columns, wraps them together with the shared defaults store in a filtering, combined table, and
 * exposes the result through the first interface that the real columns implement.
 */
package portal.alarms.alarmactions;

import portal.publishers.CombinedTable;
import portal.publishers.ColumnFilterOperator;
import portal.publishers.RowStore;
import portal.publishers.TableColumns;
import portal.publishers.TableColumnsProvider;
import portal.publishers.TableProxyHandler;

import unnamed.Scope;

import syviza.definition.Tables;
import syviza.definition.Tables.EventActions;

final class AlarmActionTableFactory implements TableColumnsProvider {
  private static Class tableClass;

  public final TableColumns columnsFor(final Scope scope) {
    final Class tableType = (tableClass != null) ? tableClass : (tableClass = new Tables.EventActions[0].getClass().getComponentType());
    final TableColumns columns = scope.findColumns(tableType);
    final RowStore defaultsProvider = AlarmActionsTable.defaultsProvider;
    final Class[] interfaces = columns.getClass().getInterfaces();
    // A columns object that implements no interface cannot be proxied, so it is rejected.
    if (interfaces.length > 0) {
      return (Tables.EventActions) TableProxyHandler.create(new CombinedTable(new ColumnFilterOperator(columns, defaultsProvider)), interfaces[0]);
    }
    throw new IllegalArgumentException("class does not extend table type");
  }
}
