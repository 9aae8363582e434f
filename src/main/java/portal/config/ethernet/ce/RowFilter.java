package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.RowMap;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.Slot;

/**
 * Filters the speed and duplex choices of a row: the listed choices (the gigabit ones) are
 * offered only to physical ports; every other choice, and the general choice without a row, is
 * offered to all.
 */
final class RowFilter implements ObjectFilter {
  private final EthernetConfigPanel2 panel;
  private final List restricted;

  RowFilter(EthernetConfigPanel2 panel, List restricted) {
    this.panel = panel;
    this.restricted = restricted;
  }

  public final boolean applies(Object candidate) {
    Pair pair = (Pair) candidate;
    if (pair._x == null || !this.restricted.contains(pair._y)) {
      return true;
    }
    Slot slot = (Slot) ((RowMap) pair._x).get(PortTables.SLOT_COLUMN);
    return slot != null && slot.isPlainPort();
  }
}
