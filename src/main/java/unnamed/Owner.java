package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.RowMap;

/**
 * Owner of the IP address rows of the ring path editor: a new row gets the first interface that
 * no row uses yet, and an unset address and netmask.
 */
final class Owner {
  /** The address of a new row. */
  static final ItemType primaryValue = ItemType.NONE;
  /** The netmask of a new row. */
  static final ItemType secondaryValue = ItemType.NONE;

  /** The lowest and highest interface codes a row can take. */
  private static final int FIRST_CODE = 3;
  private static final int LAST_CODE = 140;

  /**
   * The first interface, in code order, that none of the rows uses; null when every code is taken.
   */
  static InterfaceType2 resolveRows(Owner owner, List rows) {
    final List used = new ArrayList();
    for (Iterator it = rows.iterator(); it.hasNext();) {
      used.add(((RowMap) it.next()).get(RingPathConfig.interfaceAttribute));
    }
    for (int code = FIRST_CODE; code <= LAST_CODE; code++) {
      final InterfaceType2 candidate = InterfaceType2.fromCode(code);
      if (!used.contains(candidate)) {
        return candidate;
      }
    }
    return null;
  }
}
