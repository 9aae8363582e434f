package wmt.common.framework;

import unnamed.ContextAwareNameModel;
import unnamed.EventNotifier;
import unnamed.InterfaceType;
import unnamed.ModelProvider2;
import unnamed.Scope;
import unnamed.ViewFactory2;

public final class LinkComponent
    extends AbstractLogicalComponent
    implements EventNotifier
{
    private static final boolean $assertionsDisabled = !LinkComponent.class.desiredAssertionStatus();

    public LinkComponent(String s, AddressedTarget addressedtarget, ViewFactory2 viewfactory2, ModelProvider2 modelprovider2, Scope scope)
    {
        super(s, addressedtarget, viewfactory2, modelprovider2, scope);
    }

    public final void setPrimary(ModelNode modelnode)
    {
        // Only RacOduComponent (radio) nodes are accepted as primary; the check runs only with assertions
        // enabled, and then a null node fails with a NullPointerException while building the
        // message.
        if(!$assertionsDisabled && !(modelnode instanceof RacOduComponent))
            throw new AssertionError((new StringBuilder()).append(modelnode).append(" ").append(modelnode.getClass()).toString());
        super.setPrimary(modelnode);
    }

    public final void setSecondary(ContextReference context, ModelNode modelnode)
    {
        // Same rule as setPrimary: the secondary node for any context must be a RacOduComponent when
        // assertions are enabled.
        if(!$assertionsDisabled && !(modelnode instanceof RacOduComponent))
            throw new AssertionError((new StringBuilder()).append(modelnode).append(" ").append(modelnode.getClass()).toString());
        super.setSecondary(context, modelnode);
    }

    public final UnitType getType()
    {
        return isProtected() ? UnitType.PROTECTED : UnitType.singleLink;
    }

    /**
     * A link always exposes exactly one channel, so index 0 is the only valid channel index.
     */
    public final int getTotalChannelCount()
    {
        return 1;
    }

    public final InterfaceType getChannelInterfaceType(int i)
    {
        ensureIndexValid(i);
        return InterfaceType.fromCode(getPrimaryPhysicalLocation());
    }

    public final String getChannelName(int i)
    {
        ensureIndexValid(i);
        // The channel name is the decorated custom name with " NMS" appended.
        return (new StringBuilder()).append(ContextAwareNameModel.decorateName(getCustomName(), getID())).append(" NMS").toString();
    }
}
