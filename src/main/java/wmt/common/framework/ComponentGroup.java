package wmt.common.framework;

public interface ComponentGroup extends ManagedService
{

    public abstract PhysicalComponent[] getPhysicalComponents();

    public abstract ModelNode[] getChannels();

    public abstract int getComponentCount();
}
