/*
 * Backs the trap settings table. Row 0 is the terminal with its trap mode and a zero count,
 * followed by one row per slot in the per-slot count map. Modes live in one list table, at index 0
 * for the terminal and at rowIndex for each slot, while counts live in the per-slot value.
 * getRows2 reads both stores into rows, and filterRows writes edited rows back to both. create
 * wraps the model in a CombinedTable.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.CombinedTable;
import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.Factories;
import unnamed.InterfaceType;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModelProvider;
import unnamed.Scope;
import unnamed.UnitTypeFilter;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;
import unnamed.TrapMode;

public final class TrapSettingsModel implements RowSource
{
  private final Table instances;
  private final ValueSource2 settings;

  public static Column nameColumn = new NamedColumn(false);
  public static Column rowKeyColumn = new NamedColumn(false);
  public static Column valueColumn = new NamedColumn(true);
  public static Column countColumn = new NamedColumn(true);

  public static Table create(Scope scope)
  {
    scope = scope.rootScope();
    // One list query supplies the terminal's mode at index 0 and each slot's mode at its rowIndex.
    Table instances = scope.queryList(new ObjectDef[] { MibDefinitions.trapSetting });
    ModelProvider provider = new BackingColumnProvider();
    UnitTypeFilter model = new UnitTypeFilter(UnitType.trapUnit);
    // Counts come per slot from BackingColumnProvider, for slots that pass the trap unit type
    // filter.
    ValueSource2 settings = Factories.createPerSlotValue(scope, model, provider);
    return new CombinedTable(new TrapSettingsModel(instances, settings));
  }

  private TrapSettingsModel(Table instances, ValueSource2 settings)
  {
    this.instances = instances;
    this.settings = settings;
  }

  public final Column[] getColumns3()
  {
    return new Column[] { nameColumn, rowKeyColumn, valueColumn, countColumn };
  }

  public final List getRows2()
  {
    List rows = new ArrayList();
    // The terminal row always comes first with count zero; filterRows relies on this by treating
    // index 0 as the terminal.
    RowMap systemRow = newRow(ContextId.terminal, (TrapMode) instances.getValue(0, MibDefinitions.trapSetting), IntHolder.ZERO);
    rows.add(systemRow);
    SortedMap settings = (SortedMap) this.settings.getValue();
    // The map is sorted, so slot rows follow its key order.
    for(Iterator it = settings.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      ContextId slot = (ContextId) entry.getKey();
      RowMap row = newRow(slot, (TrapMode) this.instances.getValue(rowIndex(slot), MibDefinitions.trapSetting), (IntHolder) entry.getValue());
      rows.add(row);
    }
    return rows;
  }

  private static int rowIndex(ContextId slot)
  {
    // Slot 1 maps to ROW_2's row number and each later slot one row after it, so slot 3 is that
    // number plus 2.
    return slot.getNumber() - 1 + InterfaceType.ROW_2.getRowNumber();
  }

  private RowMap newRow(ContextId slot, TrapMode instance, IntHolder addresses)
  {
    ValueMap row = new ValueMap();
    if(slot.isSlot()) {
      // The slot label shows the row index, not the raw slot number.
      String indexString = Integer.toString(rowIndex(slot));
      String displayString = UnitType.trapUnit.getShortName();
      row.put(nameColumn, new StringBuffer().append(LocalizedText.slotIndex.format(new String[] { indexString })).append(" - ").append(displayString).toString());
    } else
      row.put(nameColumn, Messages.terminalLabel.format(new String[0]));
    row.put(valueColumn, instance);
    row.put(countColumn, addresses);
    row.put(rowKeyColumn, slot);
    return new RowMap(row);
  }

  public final List filterRows(List newRows)
  {
    // The first new row is taken as the terminal, and its mode is written to index 0 without its
    // key being checked.
    instances.setValue(0, MibDefinitions.trapSetting, ((RowMap) newRows.get(0)).get(valueColumn));
    // The current map is copied so that counts for slots absent from newRows are kept.
    SortedMap newMap = new TreeMap((SortedMap) settings.getValue());
    for(int i = 1; i < newRows.size(); i++) {
      RowMap row = (RowMap) newRows.get(i);
      ContextId slot = (ContextId) row.get(rowKeyColumn);
      newMap.put(slot, row.get(countColumn));
      instances.setValue(rowIndex(slot), MibDefinitions.trapSetting, row.get(valueColumn));
    }

    // The merged counts are pushed back in one matches call after all modes are written.
    settings.matches(newMap);
    return null;
  }

  public final Observable[] getChildSources() {
    return new Observable[] { settings, instances };
  }

  public final Integer getCount() {
    return null;
  }
}
