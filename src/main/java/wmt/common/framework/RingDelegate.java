package wmt.common.framework;

import unnamed.ConfigHolder;
import unnamed.ModelId;
import unnamed.ProtectionMode2;

final class RingDelegate
  implements RingHost
{

  RingDelegate(LogicalRingComponent owner)
  {
    this.owner = owner;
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
  private static Class ownerClass;

  // assertions follow the owning component's assertion status
  static 
  {
    $assertionsDisabled = !(ownerClass != null ? ownerClass : (ownerClass = new LogicalRingComponent[0].getClass().getComponentType())).desiredAssertionStatus();
  }
}
