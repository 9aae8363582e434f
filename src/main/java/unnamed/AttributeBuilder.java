/*
 * Turns a row list into a single RowMap: the interface attribute comes from Owner.resolveRows on
 * this builder's owner and those rows, while both category entries come from static Owner values
 * shared by every builder.
 */
package unnamed;

import java.util.List;

import portal.publishers.RowMap;

final class AttributeBuilder implements portal.alarms.alarmactions.RowSource 
{
  private Owner owner;

  AttributeBuilder(Owner owner) 
  {
    this.owner = owner;
  }

  public final RowMap buildRows(List rows) 
  {
    portal.publishers.ValueMap valueMap = new portal.publishers.ValueMap();
    
    valueMap.put(RingPathConfig.interfaceAttribute, Owner.resolveRows(owner, rows));
    valueMap.put(RingPathConfig.primaryCategory, Owner.primaryValue);
    valueMap.put(RingPathConfig.secondaryCategory, Owner.secondaryValue);
    
    return new RowMap(valueMap);
  }
}
