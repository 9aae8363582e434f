/*
 * Joins a policer store and a schedule store into one row per port for the port table, and writes
 * edits back to both stores. Only port or channel rows of the policer store appear, and the n-th
 * such row pairs with schedule row n. Both getRows and filterRows depend on the stores keeping
 * that order.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import portal.publishers.ValueTable;

import unnamed.CacheInvalidator;
import unnamed.CalendarFormatter;
import unnamed.ParameterTable;
import unnamed.PublisherGroup;
import unnamed.Slot;

import syviza.definition.MibDefinitions;
import syviza.definition.EthernetPortUse;

public final class PolicerTableModel implements RowSource
{
  private final Table policerStore;
  private final Table scheduleStore;

  public PolicerTableModel(Table policerStore, Table scheduleStore)
  {
    this.policerStore = policerStore;
    this.scheduleStore = scheduleStore;
  }

  public Column[] getColumns()
  {
    // Each column carries one fixed field: port slot, label, enabled, authorized, required, limit,
    // threshold, name, the combined edit flag, two constant true flags and the port mode.
    return new Column[] { ParameterTable.fixedFlag, ParameterTable.lockedFlag,
        ParameterTable.enabledFlag, ParameterTable.activeFlag,
        ParameterTable.requiredFlag, ParameterTable.limitFlag,
        ParameterTable.thresholdFlag, ParameterTable.nameKey,
        ParameterTable.cachedMinFlag, ParameterTable.cachedMaxFlag,
        ParameterTable.readonlyFlag, ParameterTable.visibleFlag };
  }

  public Observable[] getChildSources()
  {
    return new Observable[] { policerStore, scheduleStore };
  }

  public List getRows()
  {
    List rows = new ArrayList();
    int scheduleIndex = 0;
    for (Iterator i = PublisherGroup.iteratorOf(RefreshAction4.create(policerStore)); i
        .hasNext();)
    {
      ValueTable vt = (ValueTable) i.next();
      ValueMap vm = new ValueMap();
      Slot port = (Slot) vt.getValue(CePortColumns.SLOT);
      // Other slots are skipped without using a schedule row. Once the schedule store runs out, no
      // more rows are produced, even if more ports follow.
      if (port.isPortOrChannel() && scheduleIndex < scheduleStore.getRowCount())
      {
        vm.put(ParameterTable.fixedFlag, port);
        vm.put(ParameterTable.lockedFlag, CacheInvalidator.labelOf(port));
        vm.put(ParameterTable.nameKey, vt
            .getValue(MibDefinitions.portName));
        vm.put(ParameterTable.enabledFlag, vt
            .getValue(MibDefinitions.portEnabled));
        // A port counts as authorized unless its mode is DISABLED; the schedule row's required
        // flag supplies editAllowed.
        boolean authorizedPort = vt.getValue(MibDefinitions.portMode) != EthernetPortUse.DISABLED;
        boolean editAllowed = ((Boolean) scheduleStore.getValue(
            scheduleIndex, MibDefinitions.portRequired))
            .booleanValue();
        vm.put(ParameterTable.activeFlag, CalendarFormatter
            .toBoolean(authorizedPort));
        vm.put(ParameterTable.requiredFlag, CalendarFormatter.toBoolean(editAllowed));
        vm.put(ParameterTable.limitFlag, scheduleStore.getValue(
            scheduleIndex, MibDefinitions.portLimit));
        vm.put(ParameterTable.thresholdFlag, scheduleStore.getValue(
            scheduleIndex, MibDefinitions.portThreshold));
        // This flag is true only when both hold; for example, required true with mode DISABLED
        // gives false.
        vm.put(ParameterTable.cachedMinFlag, CalendarFormatter
            .toBoolean(editAllowed && authorizedPort));
        vm.put(ParameterTable.cachedMaxFlag, CalendarFormatter.toBoolean(true));
        vm.put(ParameterTable.readonlyFlag, CalendarFormatter.toBoolean(true));
        vm.put(ParameterTable.visibleFlag, vt
            .getValue(MibDefinitions.portMode));
        rows.add(new RowMap(vm));
        scheduleIndex++;
      }
    }
    return rows;
  }

  public Integer getCount()
  {
    return null;
  }

  /**
   * Rows must arrive in getRows order: row n goes to schedule row n and to the n-th port or
   * channel row of the policer store.
   */
  public List filterRows(List rows)
  {
    int scheduleIndex = 0;
    int policerIndex = 0;
    for (Iterator i = rows.iterator(); i.hasNext(); scheduleIndex++)
    {
      RowMap rm = (RowMap) i.next();
      // The required flag is stored as required and active together, so a row whose active flag is
      // false is written back as not required.
      boolean editAllowed = ((Boolean) rm.get(ParameterTable.requiredFlag))
          .booleanValue()
          && ((Boolean) rm.get(ParameterTable.activeFlag)).booleanValue();
      scheduleStore.setValue(scheduleIndex, MibDefinitions.portRequired,
          CalendarFormatter.toBoolean(editAllowed));
      // Limit and threshold are copied back from the row unchanged.
      scheduleStore.setValue(scheduleIndex, MibDefinitions.portLimit, rm
          .get(ParameterTable.limitFlag));
      scheduleStore.setValue(scheduleIndex, MibDefinitions.portThreshold,
          rm.get(ParameterTable.thresholdFlag));
      // The policer store is written at the matching port or channel row, skipping any other
      // slots, just as getRows did.
      while (!((Slot) policerStore.getValue(policerIndex, CePortColumns.SLOT)).isPortOrChannel())
        policerIndex++;
      // The port mode comes back from visibleFlag, the column getRows filled with it.
      policerStore.setValue(policerIndex, MibDefinitions.portMode, rm
          .get(ParameterTable.visibleFlag));
      policerStore.setValue(policerIndex, MibDefinitions.portName, rm
          .get(ParameterTable.nameKey));
      policerIndex++;
    }
    return null;
  }

  /** The rows as RowSource reads them, as getRows. */
  public List getRows2()
  {
    return getRows();
  }

  public Column[] getColumns3()
  {
    return getColumns();
  }
}
