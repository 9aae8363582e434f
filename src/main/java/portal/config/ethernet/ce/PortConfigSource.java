package portal.config.ethernet.ce;

import portal.publishers.MatchingRow;
import portal.publishers.ValueTable;

import unnamed.IntHolder;
import unnamed.Scope;
import unnamed.Slot;

/**
 * The port configuration row of one port slot.
 */
public final class PortConfigSource {

  private PortConfigSource() {
  }

  /** The row of the scope's port configuration table whose port is the slot's port. */
  public static ValueTable forSlot(Scope scope, Slot slot) {
    CePortAndChannelTable.CePortConfigTable table = PortConfigFactory2.getPortConfigTable(scope);
    return new MatchingRow(table, table.port(), new IntHolder(slot.getPortIndex()), table.getColumns());
  }
}
