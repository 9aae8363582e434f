/*
 * Supplies the concrete view and factory objects for ViewFactory2. createView wraps a DefaultModel
 * named "TerminalCapabilitiesModel" in an IduDevicePage over a new Scope of the given source, and
 * each create method returns its own factory class. All methods that take a node pass
 * getProvider() along with the same target, location, node and context. createWithProvider instead
 * passes the resource state and getSnapshot() and takes no node.
 */
package unnamed;

public final class ViewFactory5 extends ViewFactory2 {

    /**
     * A new Scope is created on each call, so pages do not share one.
     */
    public final wmt.common.framework.ValidatedModel createView(PublisherSource source) {
        return new IduDevicePage(new wmt.common.framework.NamedType("TerminalCapabilitiesModel", new wmt.common.framework.DefaultModel()), new Scope(source));
    }

    protected final AbstractModelFactory createWithProvider(ModelProvider2 modelProvider, ResourceState state,
                                                          wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.DataSource context) {
        // This is the only factory built from the snapshot and resource state rather than from
        // getProvider().
        return new ComponentFactory8(modelProvider, state, getSnapshot(), target, location, context);
    }

    protected final AbstractModelFactory createTreePanel(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        // Every node-taking factory receives its arguments in the same order: model provider,
        // shared provider, target, location, node, context.
        return new ComponentFactory4(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createList(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new ComponentFactory(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createCollection(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new ManagedServiceFactory(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createChart(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new TimelineComponentFactory(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createTree(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new ModelFactory(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createMatrix(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new TableFactory(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createMap(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new SensorModelFactory4(modelProvider, getProvider(), target, location, node, context);
    }

    protected final AbstractModelFactory createGroup(ModelProvider2 modelProvider, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable location, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource context) {
        return new ComponentFactory6(modelProvider, getProvider(), target, location, node, context);
    }
}
