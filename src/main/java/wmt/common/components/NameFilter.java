package wmt.common.components;

import wmt.common.sensormodels.StatisticEvent;

/**
 * Accepts the events whose name is one of the given names.
 */
public final class NameFilter extends FtpRetrieveHandler implements SensorFilter {
    private final String[] names;

    public NameFilter(String name, String[] names) {
        super(name);
        this.names = names;
    }

    public final boolean accepts(StatisticEvent event) {
        String eventName = event.getName();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(eventName)) {
                return true;
            }
        }
        return false;
    }
}
