/*
 * Predicate that rejects zero and otherwise accepts when any table row has an aggregationId of 0.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Predicate;
import portal.publishers.Table;

import unnamed.IntHolder;

import syviza.definition.MibDefinitions;

final class UnaggregatedPortFilter implements Predicate
{

  UnaggregatedPortFilter(EthernetStatePublisher statePublisher, Table table)
  {
    this.table = table;
  }

  public final boolean test(Object object)
  {
    // The object must be a Number; apart from the zero check it is not used, and an empty table
    // gives false.
    Number number = (Number)object;
    if(number.intValue() == 0)
      return false;
    for(int i = 0; i < table.getRowCount(); i++)
      if(((IntHolder)table.getValue(i, MibDefinitions.aggregationId)).intValue() == 0)
        return true;

    return false;
  }

  private Table table;
}
