package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;
import syviza.definition.Tables;
import syviza.definition.Tables.CePolicierMapMib;
import syviza.definition.Tables.PolicerScheduleTable;

/**
 * The table views of the simple policer settings: the policer schedules with their names and the
 * rules that map ports and VLANs onto them.
 */
public interface CeSimplePolicer {
  /**
   * Editable policer mapping rules over the policer map MIB columns.
   */
  interface PolicerRules extends MutableTable, Tables.CePolicierMapMib {
     PublishedRowNode ethPorts();

     BracketedCell id();

     BracketedCell src();

     PublishedRowNode policer();

     BracketedCell info();
  }

  /**
   * Editable policer schedule table with an identifier and a refers column.
   */
  interface PolicerScheduleTableAndName extends MutableTable, Tables.PolicerScheduleTable {
     BracketedCell id();

     BracketedCell refers();
  }
}
