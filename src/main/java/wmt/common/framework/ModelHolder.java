package wmt.common.framework;

final class ModelHolder
{
  public ModelHolder(AbstractService parent, ManagedService model, boolean monitored)
  {
    this.model = model;
    this.enabled = monitored;
  }

  public final ManagedService getModel()
  {
    return model;
  }

  public final boolean isEnabled()
  {
    return enabled;
  }

  private final ManagedService model;
  private final boolean enabled;
}
