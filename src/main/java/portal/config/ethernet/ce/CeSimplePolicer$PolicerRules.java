package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;

import syviza.definition.Tables$CePolicierMapMib;

/**
 * Editable policer mapping rules over the policer map MIB columns.
 */
public interface CeSimplePolicer$PolicerRules extends MutableTable, Tables$CePolicierMapMib {
   PublishedRowNode ethPorts();

   BracketedCell id();

   BracketedCell src();

   PublishedRowNode policer();

   BracketedCell info();
}
