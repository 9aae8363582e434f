/*
 * Has two roles. It is the cell filter for the trap settings page, and it creates a publisher that
 * maps each terminal trap target's slot to its address type.
 */
package portal.config.networking;

import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.Scope;

import wmt.common.framework.ContextId;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public class TrapRowFilter implements ObjectFilter
{
  TrapRowFilter(TrapDestinationsPage page)
  {
  }

  public TrapRowFilter()
  {
  }

  public static ValueSource2 createPublisher(Scope scope) {
    // Targets are queried in the terminal framework and passed through RowValidator, so only rows
    // with instance 1..10, a non-empty name and a set address reach RowsToMap.
    Scope terminal = scope.withFramework(ContextId.terminal);
    Table rows = TableFactory.filter(terminal.queryList(new ObjectDef[] { MibDefinitions.trapTargetAddress, MibDefinitions.trapTargetName }), new RowValidator());
    // The filtered rows are both the source of RowsToMap and the table the publisher depends on.
    return new FunctionPublisher(new RowsToMap(rows), rows);
  }

  public final boolean applies(Object o) {
    // The object is a row and column pair; its first element must be a ValueTable whose row key
    // cell holds a ContextId.
    Pair p = (Pair) o;
    ValueTable row = (ValueTable) p.first;
    // the count column only applies to slot rows
    return ((ContextId) row.getValue(TrapSettingsModel.rowKeyColumn)).isSlot() || !TrapSettingsModel.countColumn.equals(p.second);
  }
}
