package unnamed;

import wmt.common.framework.ManagedService;

/**
 * The service that knows the channels configured at each location: their indexes, names and
 * interface types, which are the ports its port query answers for.
 */
public interface ChannelService extends ManagedService, PortQuery {

    default int[] getChannelIndexes(String location) {
        return getPortIndexes(location);
    }

    default String getChannelName(String location, int channelIndex) {
        return getPortName(location, channelIndex);
    }

    default InterfaceType getChannelInterfaceType(String location, int channelIndex) {
        return getPortType(location, channelIndex);
    }
}
