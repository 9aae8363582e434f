/*
 * Turns the trap target rows into a map from slot context to address type. The map is rebuilt from
 * the current rows on each evaluation, and the argument values are not read.
 */
package portal.config.networking;

import java.util.HashMap;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.DottedValue;
import unnamed.ItemType;

import wmt.common.framework.ContextId;

import syviza.definition.MibDefinitions;

final class RowsToMap implements Evaluator2
{
  private Table rows;

  RowsToMap(Table rows) {
    this.rows = rows;
  }

  public final Object evaluate(ValueSource2[] args) {
    HashMap map = new HashMap();
    for(int i = 0; i < rows.getRowCount(); ++i) {
      DottedValue instance = (DottedValue) rows.getValue(i, Table.instanceColumn);
      int slotId = instance.getIntPart(0);
      // The instance's first part is used as the slot number, so two rows with the same slot leave
      // only the later row's address in the map.
      ContextId context = ContextId.fromSlot(slotId);
      ItemType addressType = (ItemType) rows.getValue(i, MibDefinitions.trapTargetAddress);
      map.put(context, addressType);
    }
    return map;
  }
}
