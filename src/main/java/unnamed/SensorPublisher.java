package unnamed;

import portal.publishers.ValueSource2;

/**
 * The sensor value of one channel of a sensor publisher set: the publisher that reads and writes
 * that channel's entry.
 */
public final class SensorPublisher {

    private final ValueSource2 value;

    public SensorPublisher(ValueSource2 value) {
        this.value = value;
    }

    /** The publisher of the channel's value. */
    public final ValueSource2 getValue() {
        return this.value;
    }
}
