package wmt.common.components;

import wmt.common.framework.ScopeKind;
import wmt.common.framework.TopologyNode;
import wmt.common.framework.ValidatedModel;

/**
 * Validated model of an ethernet link over the terminal's bus: the bus configuration and type it
 * runs on, its capacity and channel count, and whether the link is compatible with that bus.
 */
public interface EthernetLinkModel extends ValidatedModel
{
	public abstract ScopeKind getBusConfiguration();

	public abstract TopologyNode getBusType();

	public abstract int getCapacity();

	public abstract int getChannelCount();

	public abstract boolean isCompatible();
}
