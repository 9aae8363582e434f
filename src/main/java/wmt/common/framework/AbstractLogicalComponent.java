/*
 * The base of the logical components that stand on one or two physical ones: a card, a link, a
 * ring or a head, protected when a secondary stands beside the primary. Subclasses say the
 * component's type and channels.
 */
package wmt.common.framework;

import unnamed.ModelProvider2;
import unnamed.Scope;
import unnamed.ViewFactory2;

public abstract class AbstractLogicalComponent extends SuperComponentBase implements ComponentBridge, ProtectionPair, ProtectedNode
{
    protected AbstractLogicalComponent(String id, AddressedTarget target, ViewFactory2 viewFactory,
            ModelProvider2 servicesProvider, Scope scope)
    {
        super(id, target, viewFactory, servicesProvider, scope);
    }

    /** The secondary, reached through the given context, becomes a child of this component. */
    public void setSecondary(ContextReference relay, ModelNode port)
    {
        super.setSecondary(relay instanceof Location ? (Location) relay : null, port);
    }

    /** Protected while a secondary stands beside the primary. */
    public final boolean isProtected()
    {
        return getSecondaryComponent() != null;
    }

    public final String getPrimaryID()
    {
        return idOf(getPrimaryComponent());
    }

    public final String getSecondaryID()
    {
        return idOf(getSecondaryComponent());
    }

    /** The secondary's physical location, or null while the component is not protected. */
    public final PhysicalLocation getSecondaryPhysicalLocation()
    {
        ModelNode secondary = getSecondaryComponent();
        return secondary == null ? null : secondary.getPrimaryPhysicalLocation();
    }

    public final boolean isPrimaryAvailable()
    {
        return isAvailable(getPrimaryComponent());
    }

    public final boolean isSecondaryAvailable()
    {
        return isAvailable(getSecondaryComponent());
    }

    private static boolean isAvailable(ModelNode node)
    {
        return node != null && node.getServiceState().isAvailable();
    }

    /** The id the node was built with, or its context's while it has none of its own. */
    private static String idOf(ModelNode node)
    {
        if (node == null)
            return null;
        if (node instanceof SuperComponentBase)
            return ((SuperComponentBase) node).getID();
        if (node instanceof LogicalComponent)
            return ((LogicalComponent) node).getID();
        return String.valueOf(node.getContextId());
    }
}
