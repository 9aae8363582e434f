/*
 * Turns table rows of minimum SNR, maximum SNR, modulation type and status into map entries from
 * modulation-and-capacity keys to SNR ranges. createPublisher queries the scope by key for the
 * columns that are not null, using an applicability filter built on this mapper, and apply is
 * called with each row to fill the map. The type and status columns are optional: when a column is
 * null, the type falls back to ANY and the status to none.
 */
package unnamed;

import java.util.HashMap;

import portal.publishers.RowMap;
import portal.publishers.TableView;
import wmt.common.framework.StandardType;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;
import syviza.definition.TruthValue;

final class KeyedStatusMapper implements MapConsumer {
  public KeyedStatusMapper(ObjectDef minumumSnr, ObjectDef maximumSnr, ObjectDef type, ObjectDef status) {
    minSnr = minumumSnr;
    maxSnr = maximumSnr;
    typeid = type;
    statusid = status;
    filter = new ApplicabilityFilter(this);
  }

  private CapacityType statusOf(RowMap row) {
    // A null status column, a code the lookup rejects, or a missing cell (a null holder, which
    // throws on intValue) all give none.
    if(statusid==null)
      return CapacityType.none;
    final IntHolder bi = (IntHolder)row.get(statusid);

    try {
      return (CapacityType)CapacityType.capacityType.lookup(bi.intValue());
    }
    catch (Exception exception) {
      return CapacityType.none;
    }
  }

  /**
   * TRUE when the row's minimum SNR is below zero, which marks a placeholder row; null otherwise,
   * and when the row has no minimum.
   */
  TruthValue negativeOf(RowMap row) {
    final Object min = row.get(minSnr);
    if(min instanceof IntHolder && ((IntHolder)min).intValue() < 0)
      return TruthValue.TRUE;
    return null;
  }

  ModulationType typeOf(RowMap row) {
    if(typeid==null)
      return ModulationType.ANY;
    final IntHolder bi = (IntHolder)row.get(typeid);

    try {
      // An unknown code or a missing cell makes this throw, and the result then falls back to ANY.
      return ModulationLookup.fromValue(bi.intValue());
    }
    catch (Exception exception) {
      return ModulationType.ANY;
    }
  }

  public final void apply(HashMap hashmap, RowMap rowmap2) {
    RangeValue range = new RangeValue(ValueMapper.toDecimal((IntHolder)rowmap2.get(minSnr), true), ValueMapper.toDecimal((IntHolder)rowmap2.get(maxSnr), false));
    ModulationType type = typeid==null ? ModulationType.ANY : typeOf(rowmap2);
    // disabled is true whenever the row has a concrete status; such rows overwrite any existing
    // entry, while rows without a status only fill keys that are still absent.
    boolean disabled = statusOf(rowmap2)!=CapacityType.none;
    CapacityType rowStatus = statusOf(rowmap2);
    // an unspecified status applies to both concrete statuses
    // (the status is the row's capacity; none stands for both generic ones, which CapacityLookup
    // falls back to)
    CapacityType statuses[] = rowStatus==CapacityType.none ? (new CapacityType[] {
      CapacityType.genericEtsi, CapacityType.genericAnsi
  }) : (new CapacityType[] {
      rowStatus
  });

  // For example, a row with no status writes both the generic ETSI and the generic ANSI keys, but
  // keeps any range already stored under either key.
  for(int i = 0; i<statuses.length; i++) {
    CapacityType status = statuses[i];
    ModulationAndCapacity modulationandcapacity = new ModulationAndCapacity(type, StandardType.unknown, status);

    // A row the filter accepts adds nothing; only rows it rejects are written to the map.
    if(!filter.applies(rowmap2)) {
        if(disabled || !hashmap.containsKey(modulationandcapacity))
          hashmap.put(modulationandcapacity, range);
      }
    }
  }

  public final TableView createPublisher(Scope scope) {
    // Null column definitions are removed before the query, so optional type and status columns
    // are not requested.
    return scope.queryByKey(filter, (ObjectDef[])CollectionUtils.removeNulls(new ObjectDef[] {
      typeid, statusid, minSnr, maxSnr
    }));
  }

  private final ObjectFilter filter;
  private final ObjectDef minSnr;
  private final ObjectDef maxSnr;
  private final ObjectDef typeid;
  private final ObjectDef statusid;
}
