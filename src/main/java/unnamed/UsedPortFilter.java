package unnamed;

/**
 * Accepts the local port ranges whose chosen range already holds the given port, that is the
 * rows that use it.
 */
final class UsedPortFilter implements ObjectFilter {
  private final int port;

  UsedPortFilter(PortConnectTask owner, int port) {
    this.port = port;
  }

  public final boolean applies(Object object) {
    return ((ValueRange) object).getRange().contains(port);
  }
}
