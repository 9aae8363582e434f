package wmt.common.framework;

import unnamed.ViewFactory2;
import unnamed.InterfaceType;
import unnamed.Scope;
import unnamed.ModelProvider2;

public final class LogicalRingComponent extends AbstractLogicalComponent
  implements RingComponent
{

  public LogicalRingComponent(String id, AddressedTarget target, ViewFactory2 viewFactory, ModelProvider2 modelProvider, Scope scope)
  {
    super(id, target, viewFactory, modelProvider, scope);
    _ringDelegate = new RingChannels(new RingDelegate(this));
  }

  public void setSecondary(Location location, ModelNode view)
  {
    super.setSecondary(location, view);
    _ringDelegate.update();
  }

  public UnitType getType()
  {
    return UnitType.RING;
  }

  public int getTotalChannelCount()
  {
    return 2;
  }

  public InterfaceType getChannelInterfaceType(int index)
  {
    return _ringDelegate.getChannelInterfaceType(index);
  }

  public String getChannelName(int index)
  {
    return _ringDelegate.getChannelName(index);
  }

  protected void onMonitoredModelChange(ModelChangeEvent monitoredModel)
  {
    notifyModelChangeListeners();
  }

  private RingChannels _ringDelegate;
}
