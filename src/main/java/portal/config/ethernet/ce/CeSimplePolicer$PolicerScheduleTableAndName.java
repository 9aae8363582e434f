package portal.config.ethernet.ce;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;

import syviza.definition.Tables$PolicerScheduleTable;

/**
 * Editable policer schedule table with an identifier and a refers column.
 */
public interface CeSimplePolicer$PolicerScheduleTableAndName extends MutableTable, Tables$PolicerScheduleTable {
   BracketedCell id();

   BracketedCell refers();
}
