/*
 * Collects the slots from the port table whose slot reports itself as a plain port, keeping row
 * order, and returns them as a list. The sources passed to evaluate are not read.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Slot;

final class Gev3ActivePortCollector
  implements Evaluator2
{
  private CePortAndChannelTable.PortKeyTable portTable;

  Gev3ActivePortCollector(CePortAndChannelTable.PortKeyTable portTable)
  {
    this.portTable = portTable;
  }
  public final Object evaluate(ValueSource2[] sources) {
    ArrayList ports = new ArrayList();
    for (int i = 0; i < this.portTable.getRowCount(); i++) {
      Slot slot = (Slot)this.portTable.port().get(i);
      if (slot.isPlainPort()) {
        ports.add(slot);
      }
    }
    return ports;
  }
}
