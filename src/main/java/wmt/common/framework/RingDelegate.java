package wmt.common.framework;

import unnamed.ConfigHolder;
import unnamed.InterfaceType;
import unnamed.ModelId;
import unnamed.ProtectionMode2;

final class RingDelegate
  implements RingHost
{

  RingDelegate(LogicalRingComponent owner)
  {
    this.owner = owner;
  }

  /**
   * A delegate that works the ring through another host, such as a ring super component.
   */
  RingDelegate(RingHost host)
  {
    channels = new RingChannels(host);
  }

  private RingChannels channels()
  {
    if(channels == null)
      channels = new RingChannels(this);
    return channels;
  }

  InterfaceType getChannelInterfaceType(int index)
  {
    return channels().getChannelInterfaceType(index);
  }

  String getChannelName(int index)
  {
    return channels().getChannelName(index);
  }

  ConfigHolder getRingConfiguration()
  {
    return channels().getRingConfiguration();
  }

  /**
   * Loads the ring configuration again once both ends are set.
   */
  void refresh()
  {
    channels().update();
  }

  public ValidatedModel loadModel(ModelId id, ProtectionMode2 protectionMode, boolean abortAll)
  {
    ManagedService model = (ManagedService)owner.getModel(id, protectionMode, true);
    owner.addServiceDependencies(model);
    return model;
  }

  public void registerModel(ConfigHolder model)
  {
    if(!$assertionsDisabled && owner.isServiceReady())
      throw new AssertionError();
    owner.addMonitoredModel(model);
  }

  public String getCustomName()
  {
    return owner.getCustomName();
  }

  public String getId()
  {
    return owner.getID();
  }

  public PhysicalLocation getPrimaryLocation()
  {
    return owner.getPrimaryPhysicalLocation();
  }

  public PhysicalLocation getSecondaryLocation()
  {
    return owner.getSecondaryPhysicalLocation();
  }

  public String getPrimaryId()
  {
    return owner.getPrimaryID();
  }

  public String getSecondaryId()
  {
    return owner.getSecondaryID();
  }

  static final boolean $assertionsDisabled;
  private LogicalRingComponent owner;
  private RingChannels channels;
  private static Class ownerClass;

  // assertions follow the owning component's assertion status
  static 
  {
    $assertionsDisabled = !(ownerClass != null ? ownerClass : (ownerClass = new LogicalRingComponent[0].getClass().getComponentType())).desiredAssertionStatus();
  }
}
