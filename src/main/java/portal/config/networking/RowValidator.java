/*
 * Accepts a trap target row only when its instance is in 1..10, its target name is non-empty and
 * its target address is an ItemType other than NONE.
 */
package portal.config.networking;

import portal.publishers.Table;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import unnamed.ByteArrayKey;
import unnamed.DottedValue;
import unnamed.ItemType;

import syviza.definition.MibDefinitions;

final class RowValidator implements TableFilter
{
  public final boolean applies(ValueTable row)
  {
    DottedValue instance = (DottedValue) row.getValue(Table.instanceColumn);
    int index = instance.getIntPart(0);
    // Example: instance 0 or 11 is rejected before the name and address cells are read.
    if(index < 1 || index > 10) {
      return false;
    }

    ByteArrayKey address = (ByteArrayKey) row.getValue(MibDefinitions.trapTargetName);
    if(address.toString().length() == 0) {
      return false;
    }
    Object instancesValue = row.getValue(MibDefinitions.trapTargetAddress);
    // The instanceof test also rejects a null address or one of another type.
    if(!(instancesValue instanceof ItemType) ||
       instancesValue.equals(ItemType.NONE)) {
      return false;
    }
    return true;
  }
}
