/*
 * Declares a refreshable source that exposes a ServiceDescriptor together with a text label.
 */
package wmt.common.sensormodels;

import unnamed.ServiceDescriptor;

import wmt.common.framework.Refreshable2;

public interface ProtocolDescriptor extends Refreshable2 {

    /**
     * returns the descriptor
     */
    public ServiceDescriptor getDescriptor();

    /**
     * returns the label.
     */
    public String getLabel();

}
