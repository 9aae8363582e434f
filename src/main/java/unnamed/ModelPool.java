package unnamed;

import java.util.List;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.LogicalComponent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.StatusState;
import wmt.common.framework.ValidatedModel;

/**
 * The models of one logical component: a model registry whose models are built by a presenter
 * that the view factory makes for the component and its target, with the services provider as
 * the default provider for other protection modes.
 */
public final class ModelPool {
    private final ModelRegistry registry;

    /** The location is that of the component's first physical component; it is not kept. */
    public ModelPool(LogicalComponent component, AddressedTarget target, ViewFactory2 viewFactory, PhysicalLocation location, ModelProvider2 servicesProvider) {
        registry = new ModelRegistry(servicesProvider);
        registry.setBuilder(viewFactory.createPresenter(registry, component, target, registry));
        // Mode five is the component's own view; an unprotected component's own models are the pool's.
        registry.addAlternateModelProvider(ProtectionMode2.MODE_FIVE, registry);
    }

    public final ValidatedModel getModel(ModelId modelId, ProtectionMode2 mode, boolean alternatesAllowed) {
        return registry.getModel(modelId, mode, alternatesAllowed);
    }

    public final List getModels(int exclusionFlags) {
        return registry.getModels(exclusionFlags);
    }

    public final void addAlternateModelProvider(ProtectionMode2 mode, ModelProvider2 provider) {
        registry.addAlternateModelProvider(mode, provider);
    }

    public final void clearAlternateModelProviders() {
        registry.clearAlternateModelProviders();
    }

    public final void setModelChangeListener(ModelChangeListener listener) {
        registry.setModelChangeListener(listener);
    }

    /** Has every service model of the pool renew its service information. */
    public final void resetServices() {
        ModelRegistry.renewAllServices(registry);
    }

    /** Stops serving the pool's models. */
    public final void setDisabled() {
        registry.stop();
    }

    public final StatusState getServiceState() {
        return registry.getState();
    }
}
