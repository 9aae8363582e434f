package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.PublishedRowsAccessor;
import portal.publishers.RowSource;
import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Scope;
import unnamed.Slot;

/**
 * The port sources of the GEv3 port configuration: the configuration rows of the ports, the
 * active ports, and the port data view that a session shows.
 */
public final class PortSources {
  /** Column handles of the port configuration rows. */
  public static final CePortAndChannelTable.CePortConfigTable configView = PortConfigFactory2.defaultPortConfig;

  /** The port column the rows are keyed by. */
  public static final Column portColumn = PortConfigFactory2.portColumn;

  private PortSources() {
  }

  /**
   * The configuration rows of the ports of the scope; channel rows are left out.
   */
  public static RowSource rowSource(Scope scope) {
    return new PublishedRowsAccessor(PortConfigFactory2.getPortConfigTable(scope), new PortRowFilter());
  }

  /**
   * The active ports of the scope.
   */
  public static ValueSource2 valueSource(Scope scope) {
    return PortConfigFactory2.getPortKeyTableSource(scope);
  }

  /**
   * The port data table that a session's view of the scope shows.
   */
  public static Object sessionValue(Scope scope) {
    return PortConfigFactory2.getPortDataSource(scope);
  }

  /**
   * Accepts the rows whose port column holds a port.
   */
  static final class PortRowFilter implements TableFilter {
    public final boolean applies(ValueTable row) {
      Object port = row.getValue(portColumn);
      return port instanceof Slot && ((Slot)port).isPort();
    }
  }
}
