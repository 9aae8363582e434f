package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.Table;

import unnamed.Scope;

/**
 * The port and channel rows with the port groups each is a member of, which the configuration
 * loader reads in and clears for the internal ports.
 */
final class PortMemberTable {
  /** The port groups a row is a member of: a SortedSet of ValueSet. */
  static final Column members = PortRangeConfig.GROUP_COLUMN;

  private PortMemberTable() {
  }

  static Table create(Scope scope) {
    return PortRangeConfig.createPortTable(scope, true);
  }
}
