/*
 * Accepts every row and every object and reports itself as empty, yet its two-row accepts answers
 * false for every pair.
 */
package unnamed;

import portal.publishers.RowMap;

public final class AcceptAllFilter implements PortalFilter2, ObjectFilter {

  public AcceptAllFilter() {
  }

  AcceptAllFilter(PortConfigPanel portconfigpanel) {
  }

  public final boolean accepts(RowMap row) {
    return true;
  }

  public final boolean accepts(RowMap rowA, RowMap rowB) {
    return false;
  }

  public final boolean applies(Object candidate) {
    return true;
  }

  public final boolean isEmpty() {
    return true;
  }
}
