/*
 * Caches validated models by id, building missing ones lazily through the builder. Lookups for
 * other protection modes are forwarded to alternate providers, and the default provider is
 * registered under MODE_ONE. Service lifecycle, listener and request calls are delegated to a
 * RefreshScheduler that holds a handle to this registry. A single model change listener is
 * attached to built models and moved when it is replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModelRegistry implements ModelProvider2, wmt.common.framework.ServiceHost
{
	public ModelRegistry(final ModelProvider2 defaultModelProvider) {
		super();
		this.builder = null;
		this.models = new HashMap();
		this.alternates = new HashMap();
		this.helper = new RefreshScheduler(new OwnerHandle(this));
		this.defaultProvider = defaultModelProvider;
		// Registering the default in the constructor makes MODE_ONE lookups work at once; a null
		// default leaves the alternates empty.
		this.installDefault();
	}
	
	private void installDefault() {
		if (this.defaultProvider != null) {
			this.addAlternateModelProvider(ProtectionMode2.MODE_ONE, this.defaultProvider);
		}
	}
	
	public final void addAlternateModelProvider(final ProtectionMode2 key, final ModelProvider2 value) {
		this.alternates.put(key, value);
	}
	
	public final void clearAlternateModelProviders() {
		this.alternates.clear();
		// The default is re-added after clearing, so MODE_ONE lookups survive a clear.
		this.installDefault();
	}
	
	public final void setBuilder(final AbstractModelFactory builder) {
		// Must be set before the first MODE_TWO lookup of an uncached id, otherwise
		// getOrBuildModel throws IllegalStateException.
		this.builder = builder;
	}
	
	public final wmt.common.framework.ValidatedModel getModel(final ModelId modelId, final ProtectionMode2 key, final boolean b) {
		ContextValidator.requireNonNull(modelId, key);
		// Only MODE_TWO is served locally. Other modes are forwarded with MODE_TWO, so the
		// alternate answers from its own cache; for example MODE_ONE calls
		// defaultProvider.getModel(id, MODE_TWO, b). An unregistered mode returns null.
		if (key == ProtectionMode2.MODE_TWO) {
			return this.getOrBuildModel(modelId);
		}
		final ModelProvider2 modelProvider2 = (ModelProvider2)this.alternates.get(key);
		if (modelProvider2 == null) {
			return null;
		}
		return modelProvider2.getModel(modelId, ProtectionMode2.MODE_TWO, b);
	}
	
	public final void putModel(final ModelId modelId, final wmt.common.framework.ValidatedModel validatedModel) {
		assert modelId == ModelId.portalModel;
		// Stores or replaces the entry directly; unlike built models, no change listener is
		// attached here.
		this.models.put(modelId, validatedModel);
	}
	
	private synchronized wmt.common.framework.ValidatedModel getOrBuildModel(final ModelId modelId) {
		if (this.models.containsKey(modelId)) {
			return (wmt.common.framework.ValidatedModel)this.models.get(modelId);
		}
		if (this.builder == null) {
			throw new IllegalStateException("Builder has not been set.");
		}
		final wmt.common.framework.ValidatedModel b = this.builder.buildModel(modelId);
		// A null build result is returned but not cached, so the builder is asked again next time.
		if (b != null) {
			this.models.put(modelId, b);
			if (this.provider != null) {
				// Every newly built model gets the current listener, whatever its type.
				b.addModelChangeListener(this.provider);
			}
		}
		return b;
	}
	
	public final void start() {
		this.helper.freeze(true);
	}
	
	public final void stop() {
        this.helper.shutdown();
    }

    public final void addServiceListener(final wmt.common.framework.ServiceStateListener s) { this.helper.addListener(s); }
    
    public final void onActivity(final java.util.EventObject m) {
    	this.helper.onActivity(m);
	}

	public final void requestService(final wmt.common.framework.ManagedService service) {
		helper.request(service);
	}
	
	public final void releaseService(final wmt.common.framework.ManagedService service) {
		helper.release(service);
	}
	
	public final wmt.common.framework.StatusState getState() {
        return this.helper.getState();
    }
	
    public final synchronized void setModelChangeListener(final wmt.common.framework.ModelChangeListener provider) {
        // The assert allows a first listener or the same one again. The old listener is detached
        // and the new one attached on every cached model, and null just detaches.
        assert this.provider == null || this.provider == provider;
        for (final wmt.common.framework.ValidatedModel model : (Collection<wmt.common.framework.ValidatedModel>)this.models.values()) {
            if (model == null) {
                continue;
            }
            if (this.provider != null) {
                model.removeModelChangeListener(this.provider);
            }
            if (provider != null) {
                model.addModelChangeListener(provider);
            }
        }
        this.provider = provider;
    }
    
    public final synchronized List getModels(final int n) {
        final ArrayList<wmt.common.framework.ValidatedModel> list = new ArrayList<wmt.common.framework.ValidatedModel>();
        for (final wmt.common.framework.ValidatedModel validatedModel : (Collection<wmt.common.framework.ValidatedModel>)this.models.values()) {
            boolean b = false;
            // n = 0 selects all models, 1 selects ManagedComponent models and 2 selects
            // ManagedService models; any other value gives an empty list.
            switch (n) {
                case 0: {
                    b = true;
                    break;
                }
                case 1: {
                    b = (validatedModel instanceof wmt.common.framework.ManagedComponent);
                    break;
                }
                case 2: {
                    b = (validatedModel instanceof wmt.common.framework.ManagedService);
                    break;
                }
            }
            if (b) {
                list.add(validatedModel);
            }
        }
        return list;
    }
    
    public final String toString() {
        return super.toString() + " DOMAIN:" + "[]";
    }

    /**
     * Drops the built models, so each is built again on its next lookup; the portal model, put by
     * its owner, stays.
     */
    public final synchronized void clearModels() {
        final Object portal = this.models.get(ModelId.portalModel);
        this.models.clear();
        if (portal != null) {
            this.models.put(ModelId.portalModel, portal);
        }
    }


	public final void addObserver(final wmt.common.framework.Tickable t) {
		helper.addObserver(t);
	}

	/** Has every registered service model renew its service information, as the scheduler asks on shutdown. */
	final void refreshModel() {
		renewAllServices(this);
	}

	// renews the service information of every registered service model
	static void renewAllServices(final ModelRegistry registry) {
		for (final Object model : registry.models.values()) {
			if (model instanceof wmt.common.framework.ManagedService) {
				((wmt.common.framework.ManagedService)model).renewServiceInformation();
			}
		}
	}

	private wmt.common.framework.ModelChangeListener provider;
	private AbstractModelFactory builder;
	/**
	 * Package-private so the static helper above can iterate it; keys are ModelId and values are
	 * ValidatedModel.
	 */
	final Map models;
	private Map alternates;
	private final ModelProvider2 defaultProvider;
	private final RefreshScheduler helper;
}
