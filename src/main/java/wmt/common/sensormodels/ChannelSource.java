/*
 * Gives a managed service's clock source and channel number.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ManagedService;

public interface ChannelSource extends ManagedService {

    ClockSource getSource();

    int getChannel();
}
