package unnamed;

import wmt.common.framework.ManagedService;

/**
 * The service that knows the channels configured at each location: their indexes, names and
 * interface types.
 */
public interface ChannelService extends ManagedService {

    int[] getChannelIndexes(String location);

    String getChannelName(String location, int channelIndex);

    InterfaceType getChannelInterfaceType(String location, int channelIndex);
}
