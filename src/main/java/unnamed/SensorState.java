package unnamed;

/**
 * The state of a sensor view set: the time base its charts count their items in.
 */
public interface SensorState extends CalendarProvider {
}
