/*
 * Service that lists physical channel components and their locations, gives the primary or
 * secondary channel at a location, and provides an item for a result handler.
 */
package wmt.common.framework;

public interface ChannelRegistry extends ManagedService {
	PhysicalComponent[] getAllChannels();

	PhysicalLocation[] getLocations();

	PhysicalComponent getPrimaryChannel(PhysicalLocation physicallocation);

	PhysicalComponent getSecondaryChannel(PhysicalLocation physicallocation);

	boolean hasChannelAt(PhysicalLocation physicallocation);

	ManagedItem getItem(ResultHandler resulthandler);
}
