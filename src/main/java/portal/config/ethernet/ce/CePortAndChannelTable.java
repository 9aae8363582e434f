package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;
import syviza.definition.Tables;
import syviza.definition.Tables.CePortConfigL1La;
import syviza.definition.Tables.CePortConfigMib2;
import syviza.definition.Tables.CePortType;
import syviza.definition.Tables.CommonEthPortConfigMib;

/**
 * The port and channel table views of the Ethernet configuration: key columns, the full port
 * configuration and the L1 LA ports.
 */
public interface CePortAndChannelTable {
  /**
   * Key columns identifying a port row: instance, port, protection flag, mode and type.
   */
  interface PortKeyTable extends TableColumns {
     BracketedCell instance();

     BracketedCell port();

     BracketedCell isProtectedPort();

     PublishedRowNode mode();

     BracketedCell type();
  }

  /**
   * Full port configuration columns: port key fields, the MIB-defined config tables, plus capacity,
   * enabled and flow control cells.
   */
  interface CePortConfigTable extends PortKeyTable, Tables.CePortConfigMib2, Tables.CePortType, Tables.CommonEthPortConfigMib {
     PublishedRowNode maxCapacity();

     PublishedRowNode hasMaxCapacity();

     BracketedCell enabled();

     PublishedRowNode enableFlowControl();
  }

  /**
   * Port key columns combined with the L1 LA port configuration table.
   */
  interface L1LAPortsTable extends PortKeyTable, Tables.CePortConfigL1La {
  }
}
