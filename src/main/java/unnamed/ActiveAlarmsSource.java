package unnamed;

/**
 * Marks a table whose rows are the active alarms, each held as an alarm view.
 */
public interface ActiveAlarmsSource {
}
