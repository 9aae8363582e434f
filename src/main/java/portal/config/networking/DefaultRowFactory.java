/*
 * Creates the template row for a newly added trap destination. It holds fixed defaults for
 * address, suspend flag, heartbeat rate, per-minute limit and mode, and an instance number not
 * held by any row in the given list.
 */
package portal.config.networking;

import java.util.HashSet;
import java.util.List;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueMap;

import unnamed.ByteArrayKey;
import unnamed.CalendarFormatter;
import unnamed.DottedValue;
import unnamed.FrameHeader;
import unnamed.IntHolder;
import unnamed.ItemType;
import unnamed.TrapMode;

import syviza.definition.Tables.TrapDestinations;

public final class DefaultRowFactory implements RowSource
{
  private static Class rowClass;

  public final RowMap buildRows(List transmissions)
  {
    ValueMap rv = new ValueMap();
    if(rowClass == null) {
      TrapDestinations[] tests = new TrapDestinations[0];
      rowClass = tests.getClass().getComponentType();
    }
    TrapDestinations t = (TrapDestinations) TableProxyHandler.newProxy(rowClass);
    // The default address is a frame header made from ItemType.DEFAULT and code 162, stored in
    // byte form; the IP and port columns decode these bytes.
    rv.put(t.elementManagerAddress(), new ByteArrayKey(new FrameHeader(ItemType.DEFAULT, 162).toBytes()));
    // New rows start unsuspended, so the derived enabled column shows them as enabled.
    rv.put(t.suspend(), CalendarFormatter.toBoolean(false));
    rv.put(t.heartBeatRate(), new IntHolder(0.0D));
    rv.put(t.transmitMinuteLimit(), new IntHolder(10.0D));
    rv.put(t.operationMode(), TrapMode.DEFAULT);
    // Instance is the lowest one that no current row holds, so it stays free after a deletion
    // and within the terminal's 1..10, e.g. rows 2 and 3 give instance 1.
    HashSet used = new HashSet();
    // Each list entry must be a RowMap whose instance cell is a DottedValue; that value's first
    // int part is recorded as used.
    for(int i = 0; i < transmissions.size(); i++)
      used.add(Integer.valueOf(((DottedValue) ((RowMap) transmissions.get(i)).get(t.instance())).getIntPart(0)));
    int free = 1;
    // Example: used {1, 2, 4} stops the search at 3, and an empty list gives 1.
    while(used.contains(Integer.valueOf(free)))
      free++;
    rv.put(t.instance(), new DottedValue(free));
    return new RowMap(rv);
  }

}
