package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ContextId;
import wmt.common.framework.DefaultModelDefinition;
import wmt.common.framework.Locatable;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ValidatedModel;

/**
 * Abstract base class for factories that create models used to interact
 * with a specific target.  Models are obtained through a shared
 * <code>ModelProvider2</code>.
 */
public abstract class AbstractModelFactory {
    private ModelProvider2 model;
    private ResourceState cache;
    private Locatable location;
    private AddressedTarget clock;
    private ModelNode clockId;
    private DataSource mediaCache;

    /**
     * Leaves every field null, so describe, buildNode and the fetch methods throw
     * NullPointerException until a subclass sets the state another way.
     */
    public AbstractModelFactory() {
        // no arg constructor
    }

    /**
     * Create a model for the given id, using its descriptive name and the
     * media cache of this factory.
     * 
     * @param id identifies the model
     * @return a newly created model
     */
    public ValidatedModel buildModel(final ModelId id) {
        // The name is built from the target address and location, so both must be available before
        // a model is built.
        String name = describe(id);
        ValidatedModel created;
        return created = createModel(id, new DefaultModelDefinition(name, mediaCache));
    }

    /**
     * Construct a factory for a specific target.
     * 
     * @param model a <code>ModelProvider2</code> providing access to shared
     * models
     * @param cache a <code>ResourceState</code>
     * @param clock an <code>AddressedTarget</code> providing the target address
     * @param location a <code>Locatable</code> providing the target location
     * @param clockId the node identifying the target, may be <code>null</code>
     * @param mediaCache the media cache
     */
    public AbstractModelFactory(final ModelProvider2 model,
            final ResourceState cache, final AddressedTarget clock,
            final Locatable location, final ModelNode clockId, 
            final DataSource mediaCache) {
        // Every dependency except clockId must be non-null; clockId may be null and buildNode
        // allows for that.
        ContextValidator.requireNonNullElements(new Object[] {model, cache, clock, location, mediaCache});
        this.model = model;
        this.cache = cache;
        this.location = location;
        this.clock = clock;
        this.clockId = clockId;
        this.mediaCache = mediaCache;
    }

    /**
     * Return the <code>ModelProvider2</code> set at construction time of this
     * instance.
     * 
     * @return the model provider set to this factory instance
     */
    public ModelProvider2 getModel() {
        return model;
    }

    /**
     * Return the <code>ResourceState</code> set at construction time.
     * 
     * @return the resource state
     */
    protected ResourceState getCache() {
        return cache;
    }

    /**
     * Return the location information of the target.
     * 
     * @return the location
     */
    protected Locatable getLocation2() {
        return location;
    }

    /**
     * Return the target address information.
     * 
     * @return the target address
     */
    protected AddressedTarget getClock() {
        return clock;
    }
    
    protected ModelNode getClockId() {
        return clockId;
    }

    /**
     * Retrieve a model from the provider.
     * 
     * @param id identifies the requested model
     * @param protectionMode the desired protection mode of the model
     * @return a model matching the requested id
     */
    protected ValidatedModel fetchModel(final ModelId id,
            final ProtectionMode2 protectionMode) {
        // Always passes true as the third argument to the provider.
        return this.model.getModel(id, protectionMode, true);
    }

    protected ValidatedModel fetchDefaultModel(final ModelId id) {
        // The default protection mode for fetched models is MODE_TWO.
        return this.model.getModel(id, ProtectionMode2.MODE_TWO, true);
    }
    
    /**
     * Create a descriptive name for the model with the provided ID.  The name
     * includes the target address and location.
     * 
     * @param id identifies the model
     * @return a descriptive name for a model created with the specified
     *         ID.
     */
    protected String describe(final ModelId id) {
        final StringBuffer name = new StringBuffer();

        name.append(id).append("(").append(getClock().getAddress()).append("/")
                .append(getLocation2().getLocation()).append(")");

        return name.toString();
    }

    /**
     * Create a model from the provided ID and definition.
     * 
     * @param modelId an ID to identify the model
     * @param qualifier the definition of the model properties
     * @return a newly instantiated model
     */
    protected abstract ValidatedModel createModel(final ModelId modelId,
            final DataSource qualifier);
    
    protected PublisherSource getPublisherSource() {
        // Assumes the portal model returned by the provider is an AppController; any other type
        // throws ClassCastException.
        AppController host = ((AppController) fetchModel(ModelId.portalModel, ProtectionMode2.MODE_ONE));

        return host.getPublisherSource();
    }
    
    protected HierarchyNode buildNode() {
        // Without a clock id the node is identified by location alone; otherwise the clock id is
        // added to it.
        if (getClockId() == null) {
        return new HierarchyNode(ContextId.from( getLocation2().getLocation()));            
        }
        return new HierarchyNode(ContextId.from( getLocation2().getLocation()), getClockId().getID());
    }
    
    protected Scope createScope() {
        // Each call fetches the publisher source again and builds a new node.
        return new Scope(getPublisherSource(), buildNode());
    }
}
