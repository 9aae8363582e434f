/*
 * Declares the column set of the alarm-action table: each column is a published row node or a
 * bracketed cell, and the interface also takes on the column-group, table-column and mutable-table
 * contracts.
 */
package portal.alarms.alarmactions;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

import unnamed.ColumnGroup;

public interface AlarmActionColumns extends ColumnGroup, TableColumns, MutableTable {
  public PublishedRowNode destIpAddress();

  public PublishedRowNode destOutput();

  public PublishedRowNode context();

  public PublishedRowNode severityThreshold();

  public PublishedRowNode useSeverityThreshold();

  public BracketedCell index();

  public BracketedCell numAlarmsAsTriggers();

  public PublishedRowNode selectedAlarms();

  public BracketedCell isValid();
}
