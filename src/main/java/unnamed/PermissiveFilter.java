/*
 * Filter that accepts every single row, rejects every row pair and reports itself empty; the owner
 * argument is ignored.
 */
package unnamed;

import portal.publishers.RowMap;

final class PermissiveFilter implements PortalFilter2 {

  PermissiveFilter(Owner owner) {

  }

  public final boolean accepts(RowMap row) {

    return true;
  }

  public final boolean accepts(RowMap row, RowMap other) {

    return false;
  }

  public final boolean isEmpty() {

    return true;
  }
}
