package portal.config.ethernet.ce;

import portal.publishers.Table;

import unnamed.Scope;

/**
 * The port information the configuration loader reads in: the status rows of the ports.
 */
final class InfoTableFactory {
  private InfoTableFactory() {
  }

  static Table create(Scope scope) {
    return PortConfigFactory2.getPortStatusSource(scope);
  }
}
