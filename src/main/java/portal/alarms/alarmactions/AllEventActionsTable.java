/*
 * Event-action table columns plus the contextChooser column, which is used to sort rows and to
 * write them per context.
 */
package portal.alarms.alarmactions;

import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;

import syviza.definition.Tables;
import syviza.definition.Tables.EventActions;

public interface AllEventActionsTable extends MutableTable, Tables.EventActions {
  public PublishedRowNode contextChooser();
}
