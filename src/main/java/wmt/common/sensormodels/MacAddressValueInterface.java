/*
 * A managed service that exposes a MacAddress.
 */
package wmt.common.sensormodels;

import unnamed.MacAddress;

import wmt.common.framework.ManagedService;

public abstract interface MacAddressValueInterface extends ManagedService {

    MacAddress getMacAddress();
}
