package wmt.common.framework;

import unnamed.ViewFactory2;
import unnamed.InterfaceType;
import unnamed.Scope;
import unnamed.ModelProvider2;
import unnamed.ContextAwareNameModel;

public final class LogicalDataComponent extends AbstractLogicalComponent
{

  public LogicalDataComponent(String id, AddressedTarget target, ViewFactory2 viewFactory, ModelProvider2 modelProvider, Scope scope)
  {
    super(id, target, viewFactory, modelProvider, scope);
  }

  public void setPrimary(ModelNode view)
  {
    if(!$assertionsDisabled && view.getType() != UnitType.DATA_INTERFACE)
      throw new AssertionError();
    super.setPrimary(view);
  }

  public UnitType getType()
  {
    if(isProtected())
      return UnitType.PROTECTED_DATA;
    else
      return UnitType.DATA;
  }

  public int getTotalChannelCount()
  {
    return 1;
  }

  public InterfaceType getChannelInterfaceType(int index)
  {
    ensureIndexValid(index);
    return InterfaceType.fromLocation(getPrimaryPhysicalLocation());
  }

  public String getChannelName(int index)
  {
    ensureIndexValid(index);
    return (new StringBuilder()).append(ContextAwareNameModel.decorateName(getCustomName(), getID())).append(" NMS").toString();
  }

  static final boolean $assertionsDisabled;
  private static Class componentClass;

  static 
  {
    $assertionsDisabled = !(componentClass != null ? componentClass : (componentClass = new LogicalDataComponent[0].getClass().getComponentType())).desiredAssertionStatus();
  }
}
