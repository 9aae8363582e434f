/*
 * Connects the router's ports when called, but only while the binding support reports itself
 * active; otherwise it does nothing.
 */
package unnamed;

import portal.publishers.BindingSupport;

final class RefreshOnChange implements Refreshable3 {
  private BindingSupport support;
  private PortRouter router;

  RefreshOnChange(final PortRouter wz, final BindingSupport pr) {
    this.router = wz;
    this.support = pr;
  }

  public final void getSources() {
    if (support.isActive()) {
      router.connectPorts();
    }
  }
}
