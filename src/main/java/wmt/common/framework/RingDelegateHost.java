package wmt.common.framework;

import unnamed.ConfigHolder;
import unnamed.ModelId;
import unnamed.ProtectionMode2;

/**
 * Lets a RingSuperComponent serve as the host of its ring delegate, as RingDelegate does for
 * a LogicalRingComponent.
 */
final class RingDelegateHost
  implements RingHost
{

  RingDelegateHost(RingSuperComponent owner)
  {
    this.owner = owner;
  }

  public ValidatedModel loadModel(ModelId id, ProtectionMode2 protectionMode, boolean abortAll)
  {
    ManagedService model = (ManagedService)owner.getModel(id, protectionMode, abortAll);
    owner.addServiceDependencies(model);
    return model;
  }

  public void registerModel(ConfigHolder model)
  {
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

  private final RingSuperComponent owner;
}
