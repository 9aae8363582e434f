/*
 * Views the L1 LA enable column of the port table as one set of ports, in both directions. operate
 * gathers the ports of rows whose enable flag is true. inverse writes a set back, setting each
 * row's flag from whether that row's port is in the set.
 */
package portal.config.ethernet.ce;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;

final class Gev3L1LaPortSet
  implements InvertibleOperation
{
  private CePortAndChannelTable.L1LAPortsTable portTable;

  Gev3L1LaPortSet(CePortAndChannelTable.L1LAPortsTable portTable)
  {
    this.portTable = portTable;
  }
  public final PublishedValue2[] getOperands() {
    return new PublishedValue2[] { this.portTable };
  }

  public final void inverse(Object value) {
    Set enabledPorts = (Set)value;
    new HashSet();
    for (int i = 0; i < this.portTable.getRowCount(); i++) {
      // Every row is rewritten. A row whose port is absent from the given set gets a flag derived
      // from false, so earlier enables are cleared.
      this.portTable.portL1laEnable().set(i, unnamed.CalendarFormatter.toBoolean(enabledPorts.contains(this.portTable.port().get(i))));
    }
  }

  public final Object operate()
  {
    HashSet enabledPorts = new HashSet();
    for (int i = 0; i < this.portTable.getRowCount(); i++) {
      // The enable cell is cast to Boolean and unboxed, so each row must hold a non-null Boolean.
      if (((Boolean)this.portTable.portL1laEnable().get(i)).booleanValue()) {
        enabledPorts.add(this.portTable.port().get(i));
      }
    }
    return enabledPorts;
  }
  
}
