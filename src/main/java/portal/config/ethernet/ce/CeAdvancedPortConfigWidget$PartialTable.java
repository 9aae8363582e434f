package portal.config.ethernet.ce;

import portal.publishers.PublishedRowNode;

/**
 * Port configuration columns extended with a buffer profile cell.
 */
public interface CeAdvancedPortConfigWidget$PartialTable extends CePortAndChannelTable.CePortConfigTable {
   PublishedRowNode bufferProfile();
}
