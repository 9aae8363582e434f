package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

/**
 * Key columns identifying a port row: instance, port, protection flag, mode and type.
 */
public interface CePortAndChannelTable$PortKeyTable extends TableColumns {
   BracketedCell instance();

   BracketedCell port();

   BracketedCell isProtectedPort();

   PublishedRowNode mode();

   BracketedCell type();
}
