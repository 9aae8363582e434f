package wmt.common.sensormodels;

import unnamed.MacAddress;

import wmt.common.framework.ManagedService;

/**
 * A managed model that holds the value of one sensor reading.
 */
public interface ValueModel extends ManagedService {

    MacAddress getValue();
}
