/*
 * Typed column accessors for a table view: five return BracketedCell and three return
 * PublishedRowNode.
 */
package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

public interface CeLspTable extends TableColumns {
   BracketedCell port();

   BracketedCell applicable();

   BracketedCell isProtectionPort();

   BracketedCell valid();

   BracketedCell srcRows();

   PublishedRowNode localPeer();

   PublishedRowNode remotePeer();

   PublishedRowNode shutdownMode();
}
