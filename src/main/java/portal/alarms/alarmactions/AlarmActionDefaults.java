/*
 * Supplies fallback values for event-action columns that the underlying table leaves unset, and
 * decides which rows pass the filter. AlarmActionTableFactory pairs this store with the real
 * columns, so read and readEmpty answer for a few columns only and return null for the rest.
 */
package portal.alarms.alarmactions;

import portal.publishers.Column;
import portal.publishers.RowStore;
import portal.publishers.TableProxyHandler;

import unnamed.ByteArrayKey;
import unnamed.IntHolder;
import unnamed.ItemType;

import syviza.definition.Tables;
import syviza.definition.Tables.EventActions;

final class AlarmActionDefaults implements RowStore {
  private Tables.EventActions table;
  private static Class tableClass;

  AlarmActionDefaults() {
    super();
    // The proxy's interface class is looked up once and then kept in the static field.
    this.table = (Tables.EventActions) TableProxyHandler.create((tableClass != null) ? tableClass : (tableClass = new Tables.EventActions[0].getClass().getComponentType()));
  }

  public final Object read(final Column column) {
    if (column.equals(this.table.unit())) return AlarmActionsTable.defaultAddress;
    else if (column.equals(this.table.contextName())) return "";
    else if (column.equals(this.table.identity())) return new ByteArrayKey(AlarmActionsTable.encodeRowIndex(0));
    else if (column.equals(this.table.definition())) return new ByteArrayKey(new byte[0]);
    else if (column.equals(this.table.severityThreshold())) return IntHolder.ZERO;
    return null;
  }

  public final Object readEmpty(final Column column) {
    if (column.equals(this.table.unit())) return ItemType.parse("127.0.0.1");
    return null;
  }

  public final boolean matches(final Column column, final Object value) {
    // Only rows with an empty context name match; every other column accepts any value.
    if (column.equals(this.table.contextName())) return "".equals(value);
    return true;
  }
}
