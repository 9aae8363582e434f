package unnamed;

import portal.publishers.Column;
import portal.publishers.Table;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;

/**
 * The columns of the Ethernet switch port table (port, enabled, speed, MDI-X and the port state
 * shown as an icon) and the table of a scope that holds them with the other port objects the port
 * screens show.
 */
public final class PortColumns {
  public static final Column port = MibDefinitions.portId;
  public static final Column portKey = port;
  public static final Column enabled = MibDefinitions.portEnabled;
  public static final Column speed = MibDefinitions.portSpeed;
  public static final Column speedKey = speed;
  public static final Column mdix = MibDefinitions.MDIX_ATTRIBUTE;
  public static final Column mdixKey = mdix;
  public static final Column iconKey = MibDefinitions.portState;

  private PortColumns() {
  }

  /** The port table of the scope, one row a port. */
  public static Table createTable(Scope scope) {
    return scope.queryList(new ObjectDef[] {
        MibDefinitions.portId, MibDefinitions.portEnabled, MibDefinitions.portDescription,
        MibDefinitions.portSpeed, MibDefinitions.MDIX_ATTRIBUTE, MibDefinitions.portMaxFrameSize,
        MibDefinitions.portLinkStatus, MibDefinitions.portActivity, MibDefinitions.portState,
        ObjectDefinitions.portName, ObjectDefinitions.portUp, ObjectDefinitions.ifLoopback
    });
  }
}
