/*
 * Runs an alarm action over a mutable table. run reads the table's current rows, lets the
 * RowSource build new rows from them, then appends those rows to the same table and passes them to
 * the callback. getSources declares that table as the only input, and setAlarmAction swaps the
 * builder used by later runs.
 */
package unnamed;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.RowMap;

final class AlarmActionRunner implements PublisherRunnable {
  private final MutableTable publisher;
  private RowSource alarmAction;
  private final Callback listener;

  public AlarmActionRunner(MutableTable publisher, RowSource alarmAction, Callback listener) {
    this.publisher = publisher;
    this.alarmAction = alarmAction;
    this.listener = listener;
  }

  @Override
  public PublishedValue2[] getSources() {
    return new PublishedValue2[]{publisher};
  }

  @Override
  public void run() {
    // A null result means nothing is added and the callback is not called. The table is updated
    // before the listener hears about the rows.
    RowMap rows = alarmAction.buildRows(RowMap.getRows(publisher));
    if (rows != null) {
      publisher.addRow(rows);
      listener.onRowsBuilt(rows);
    }
  }

  /**
   * The field is not final, so a replacement takes effect on the next run call.
   */
  public void setAlarmAction(RowSource newAction) {
    this.alarmAction = newAction;
  }
}
