/*
 * Accepts the ValueRange objects that contain the index given at construction.
 */
package unnamed;

final class IndexFilter implements ObjectFilter {
  private int index;

  IndexFilter(PortConnectTask owner, int index) {
    this.index = index;
  }

  public final boolean applies(Object object) {
    return ((ValueRange) object).contains(index);
  }
}
