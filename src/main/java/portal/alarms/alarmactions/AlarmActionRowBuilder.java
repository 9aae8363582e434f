/*
 * Builds the template for a newly added alarm-action row. Every column gets a start value. The
 * address and output come from the first loopback key not already used by the current rows, and
 * the index equals the number of current rows.
 */
package portal.alarms.alarmactions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueMap;

import unnamed.CalendarFormatter;
import unnamed.ItemType;
import unnamed.IntHolder;
import unnamed.ContextNumber;
import unnamed.RowKey;
import unnamed.ValueHolder3;

import wmt.common.framework.ItemStatus;
import wmt.common.framework.StatusCode;

public final class AlarmActionRowBuilder implements RowSource {
  private static Class columnsClass;

  public final RowMap buildRows(final List current) {
    final ValueMap values = new ValueMap();
    Class columnsType = columnsClass;
    if (columnsType == null) {
      columnsType = new AlarmActionColumns[0].getClass().getComponentType();
      columnsClass = columnsType;
    }
    final AlarmActionColumns columns = (AlarmActionColumns) TableProxyHandler.create(columnsType);
    // uniqueKey is called twice but depends only on current, so both calls yield the same key and
    // the address and output stay paired.
    values.put(columns.destIpAddress(), uniqueKey(current, columns).getAddress());
    values.put(columns.context(), new ContextNumber(1));
    values.put(columns.destOutput(), new IntHolder(uniqueKey(current, columns).getOutput()));
    values.put(columns.useSeverityThreshold(), CalendarFormatter.toBoolean(true));
    values.put(columns.severityThreshold(), StatusCode.hardwareUnknown);
    values.put(columns.numAlarmsAsTriggers(), new IntHolder(0.0));
    values.put(columns.selectedAlarms(), new HashMap());
    // With three current rows the new row gets index 3, which places it after them.
    values.put(columns.index(), ValueHolder3.intHolder(current.size()));
    values.put(columns.isValid(), new ItemStatus());
    return new RowMap(values);
  }

  private RowKey uniqueKey(final List current, final AlarmActionColumns columns) {
    final Set keys = new HashSet();
    int i = 0;
    for (final Iterator iterator = current.iterator(); iterator.hasNext();) {
      final RowMap row = (RowMap) iterator.next();
      keys.add(new RowKey((ItemType) row.get(columns.destIpAddress()), (ContextNumber) row.get(columns.context()), ((Number) row.get(columns.destOutput())).intValue()));
    }
    RowKey key;
    for (key = keyForRow(0); keys.contains(key); key = keyForRow(i)) {
      i++;
    }
    return key;
  }

  // Each loopback address carries four outputs, numbered 1 to 4.
  private static RowKey keyForRow(final int value) {
    return new RowKey(new ItemType(new StringBuffer().append("127.0.0.").append(value / 4 + 1).toString()), new ContextNumber(1), value % 4 + 1);
  }
}
