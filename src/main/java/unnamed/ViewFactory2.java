package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.ServiceHost;
import wmt.common.framework.UnitType;
import wmt.common.framework.ValidatedModel;

/**
 * Makes the model factory (presenter) of a target: the terminal's own through createWithProvider,
 * and a logical component's through the builder for its kind of unit. Subclasses bind each kind
 * to a concrete factory, and make the terminal's capabilities view in createView.
 */
public abstract class ViewFactory2
{
    /** The terminal's type and module status that the factories build for, as read from the terminal. */
    private ResourceState state;

    public abstract ValidatedModel createView(PublisherSource source);

    protected abstract AbstractModelFactory createWithProvider(ModelProvider2 modelProvider, ResourceState state,
            AddressedTarget target, Locatable location, DataSource context);

    protected abstract AbstractModelFactory createTreePanel(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createList(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createCollection(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createChart(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createTree(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createMatrix(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createMap(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    protected abstract AbstractModelFactory createGroup(ModelProvider2 modelProvider, AddressedTarget target, Locatable location, ModelNode node, DataSource context);

    /**
     * The factory that builds the models of the located target: a model node (a logical component)
     * gets the builder for its unit type, anything else is the terminal itself. The host is the
     * models' context where it is one, else a context named after the location.
     */
    public final AbstractModelFactory createPresenter(ModelProvider2 modelProvider, Locatable location, AddressedTarget target, ServiceHost host)
    {
        DataSource context = host instanceof DataSource ? (DataSource)host : new NamedDataSource(String.valueOf(location.getLocation()));
        if (!(location instanceof ModelNode))
            return createWithProvider(modelProvider, getProvider(), target, location, context);
        ModelNode node = (ModelNode)location;
        UnitType type = node instanceof wmt.common.framework.LogicalComponent
            ? ((wmt.common.framework.LogicalComponent)node).getType() : UnitType.NONE;
        // A component whose own type is set after its models are (a radio's, RacOduComponent) is
        // of the kind of its first unit.
        if (type == UnitType.NONE && node instanceof wmt.common.framework.LogicalComponent)
            type = node.getPhysicalComponentType(node.getPrimaryPhysicalLocation());
        // A radio's link is of the kind of its primary radio.
        if (node instanceof wmt.common.framework.LinkComponent)
            type = ((wmt.common.framework.LinkComponent)node).getPrimaryComponent().getType();
        if (type.isRing())
            return createMap(modelProvider, target, location, node, context);
        if (type.isRadio())
            return createChart(modelProvider, target, location, node, context);
        // A plug-in module's tributaries are a TDM card's (the performance monitor's ProblemsView).
        if (type.isDacTdm() || type == UnitType.PLUGIN || type == UnitType.WIRE)
            return createTreePanel(modelProvider, target, location, node, context);
        if (type.isDacEthernet())
            return createMatrix(modelProvider, target, location, node, context);
        if (type.isProtectionCard())
            return createCollection(modelProvider, target, location, node, context);
        if (type.isAux())
            return createList(modelProvider, target, location, node, context);
        if (type.hasSubUnit())
            return createTree(modelProvider, target, location, node, context);
        return createGroup(modelProvider, target, location, node, context);
    }

    /**
     * Takes the terminal's type and module status, read by the terminal's model, for the
     * factories made from now on.
     */
    public final void add(ResourceState state)
    {
        ContextValidator.requireNonNull(state);
        this.state = state;
    }

    /** The terminal's type and module status. */
    protected final ResourceState getProvider()
    {
        return state;
    }

    /** The module labels for the terminal's module status. */
    protected final StatusTextProvider getSnapshot()
    {
        return new TypeTextProvider(state.getState());
    }
}
