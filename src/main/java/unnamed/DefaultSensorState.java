package unnamed;

import java.util.Calendar;

/**
 * The state of a sensor view set that holds nothing beyond what its interface gives: its charts
 * count their items by each item's start date and time, as the other view sets' StartDateReader
 * reads them.
 */
final class DefaultSensorState implements SensorState {

    private final CalendarProvider reader = new StartDateReader();

    public final Calendar toCalendar(ItemSource items, int index) {
        return reader.toCalendar(items, index);
    }
}
