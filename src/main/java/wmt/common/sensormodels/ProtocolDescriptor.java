package wmt.common.sensormodels;

import unnamed.DescriptorInfo;

import wmt.common.framework.Refreshable2;

/**
 * Refreshable source of a descriptor and its label.
 */
public interface ProtocolDescriptor extends Refreshable2 {

    /**
     * returns the descriptor
     */
    public DescriptorInfo getDescriptor();

    /**
     * returns the label.
     */
    public String getLabel();

}
