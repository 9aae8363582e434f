package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ValidatedModel;

/**
 * Base of the factories that build the models of one node of a target: a subclass builds the
 * components it knows in createComponent and leaves every other one to buildComponent, the
 * sensor builder's default (the node's alarm sensor and alarm definitions, else the node
 * itself). The node, its location, a scope over it and the shared models are at hand for the
 * components a subclass builds.
 */
public abstract class BaseModelFactory extends SensorComponentFactory2 {

    public BaseModelFactory(ModelProvider2 provider, ResourceState state, AddressedTarget target, Locatable location,
            ModelNode node, DataSource source) {
        super(provider, state, target, location, node, source);
    }

    /**
     * Builds the component for the id; ids a subclass does not know go to buildComponent.
     */
    protected abstract ValidatedModel createComponent(ModelId type, DataSource context);

    protected final ValidatedModel createModel(final ModelId modelId, final DataSource qualifier) {
        // An unprotected unit's diagnostic view is its controls panel (a protected one's, ViewContext).
        if (modelId == ModelId.combinedDiagnosticViewModel)
            return new TitledPanelItem(new wmt.common.framework.PanelItemGroup(),
                    (AppController) fetchModel(ModelId.portalModel, ProtectionMode2.MODE_ONE), getNode(), getNode().getID());
        return createComponent(modelId, qualifier);
    }

    /** The node the models are built for; may be null. */
    protected final ModelNode getNode() {
        return getClockId();
    }

    /** The node whose events the models follow, the same node as getNode. */
    protected final ModelNode getEventNode() {
        return getClockId();
    }

    protected final Location getLocation() {
        return getLocation2().getLocation();
    }

    /** A new scope over the node, from the portal's publisher source. */
    protected final Scope getScope() {
        return createScope();
    }

    /** A shared model of the target, fetched from the provider. */
    protected final ValidatedModel getModel(ModelId id) {
        return fetchDefaultModel(id);
    }
}
