package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;

import syviza.definition.Tables$CePortConfigMib2;
import syviza.definition.Tables$CePortType;
import syviza.definition.Tables$CommonEthPortConfigMib;

/**
 * Full port configuration columns: port key fields, the MIB-defined config tables, plus capacity,
 * enabled and flow control cells.
 */
public interface CePortAndChannelTable$CePortConfigTable extends CePortAndChannelTable$PortKeyTable, Tables$CePortConfigMib2, Tables$CePortType, Tables$CommonEthPortConfigMib {
   PublishedRowNode maxCapacity();

   PublishedRowNode hasMaxCapacity();

   BracketedCell enabled();

   PublishedRowNode enableFlowControl();
}
