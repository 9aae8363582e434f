package portal.config.ethernet.ce;

import portal.publishers.PublishedRowNode;

/**
 * Adds queue priority and buffer size to the partial port configuration columns.
 */
public interface CeAdvancedPortConfigWidget$PortBufferTable extends CeAdvancedPortConfigWidget$PartialTable {
   PublishedRowNode queuePriority();

   PublishedRowNode bufferSize();
}
