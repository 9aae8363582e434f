/*
 * Builds one new row from the rows already present.
 */
package portal.alarms.alarmactions;

import java.util.List;

import portal.publishers.RowMap;

public interface RowSource {
  public RowMap buildRows(List rows);
}
