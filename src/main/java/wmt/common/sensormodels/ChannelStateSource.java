/*
 * Declares a refreshable source that exposes channel statuses as an array of PathLicense values.
 */
package wmt.common.sensormodels;

import unnamed.PathLicense;

import wmt.common.framework.Refreshable2;

public interface ChannelStateSource extends Refreshable2 {

    /**
     * Returns the channel statuses
     */
    public PathLicense[] getChannelStates();
}
