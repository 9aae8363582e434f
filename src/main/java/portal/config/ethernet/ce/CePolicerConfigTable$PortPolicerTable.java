/*
 * Mutable column interface for a per-port policer table, with four PublishedRowNode accessors and
 * an id column returned as a BracketedCell.
 */
package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

public interface CePolicerConfigTable$PortPolicerTable extends TableColumns, MutableTable {
   PublishedRowNode port();

   PublishedRowNode schedule();

   PublishedRowNode srcAddr();

   PublishedRowNode vlans();

   BracketedCell id();
}
