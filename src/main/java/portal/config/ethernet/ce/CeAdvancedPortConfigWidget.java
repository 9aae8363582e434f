package portal.config.ethernet.ce;

import portal.publishers.PublishedRowNode;

/**
 * The table views of the advanced port configuration: the port configuration with its buffer
 * profile, then with queue priority and buffer size.
 */
public interface CeAdvancedPortConfigWidget {
  /**
   * Port configuration columns extended with a buffer profile cell.
   */
  interface PartialTable extends CePortAndChannelTable.CePortConfigTable {
     PublishedRowNode bufferProfile();
  }

  /**
   * Adds queue priority and buffer size to the partial port configuration columns.
   */
  interface PortBufferTable extends PartialTable {
     PublishedRowNode queuePriority();

     PublishedRowNode bufferSize();
  }
}
