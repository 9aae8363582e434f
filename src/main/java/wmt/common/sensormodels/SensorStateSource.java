package wmt.common.sensormodels;

import unnamed.MacAddress;

/**
 * Something that holds the state value of a sensor.
 */
public interface SensorStateSource {

    MacAddress getState();
}
