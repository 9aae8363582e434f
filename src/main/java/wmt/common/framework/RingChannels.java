package wmt.common.framework;

import unnamed.ConfigHolder;
import unnamed.ContextAwareNameModel;
import unnamed.InterfaceType;
import unnamed.ModelId;
import unnamed.ProtectionMode2;

/**
 * The two channels of a ring and its wrap configuration, worked out through a RingHost.
 * Channel 0 is the primary end, channel 1 the secondary end.
 */
final class RingChannels
{

  RingChannels(RingHost host)
  {
    this.host = host;
  }

  /**
   * Loads the ring model through the host and registers it as a monitored model; called once
   * both ends are set.
   */
  void update()
  {
    ringConfiguration = (ConfigHolder)host.loadModel(ModelId.ringModel, ProtectionMode2.MODE_ONE, false);
    host.registerModel(ringConfiguration);
  }

  ConfigHolder getRingConfiguration()
  {
    return ringConfiguration;
  }

  InterfaceType getChannelInterfaceType(int index)
  {
    // Location index n maps to the numbered interface code '0' + n, as numbered ports do.
    return InterfaceType.fromCode(getLocation(index).getIndex() + '0');
  }

  String getChannelName(int index)
  {
    checkIndex(index);
    return ContextAwareNameModel.decorateName(host.getCustomName(), index == 0 ? host.getPrimaryId() : host.getSecondaryId());
  }

  private PhysicalLocation getLocation(int index)
  {
    checkIndex(index);
    return index == 0 ? host.getPrimaryLocation() : host.getSecondaryLocation();
  }

  private static void checkIndex(int index)
  {
    if(index < 0 || index > 1)
      throw new IndexOutOfBoundsException("Ring channel " + index);
  }

  private final RingHost host;
  private ConfigHolder ringConfiguration;
}
