package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ModelId;
import unnamed.ModelProvider2;
import unnamed.ModelRegistry;
import unnamed.ProtectionMode2;
import unnamed.Scope;
import unnamed.ViewFactory2;

/**
 * A component made of two others, the primary and the secondary, such as a protected pair or a
 * ring. The two are its children; it stands where the primary stands, takes its models from its
 * services provider, and becomes ready, once its dependants are, after onDependantsReady has
 * checked its set-up. Subclasses say its type and channels.
 */
public abstract class SuperComponentBase extends AbstractComponent implements ModelNode
{
    private final String _id;
    private final AddressedTarget _target;
    private final ViewFactory2 _viewFactory;
    private final ModelProvider2 _servicesProvider;
    private final Scope _scope;
    private final Map _alternates = new HashMap();
    private ModelNode _primary;
    private ModelNode _secondary;
    private Location _secondaryRelay;
    private ModelNode _parent;
    private ModelChangeListener _ownedListener;
    private ModelRegistry _models;

    protected SuperComponentBase(String id, AddressedTarget target, ViewFactory2 viewFactory,
            ModelProvider2 servicesProvider, Scope scope)
    {
        super(new NamedDataSource(id));
        unnamed.ContextValidator.requireNonNullElements(new Object[] { id, target, viewFactory, servicesProvider });
        _id = id;
        _target = target;
        _viewFactory = viewFactory;
        _servicesProvider = servicesProvider;
        _scope = scope;
    }

    /** The number of channels that this component carries. */
    public abstract int getTotalChannelCount();

    /** Throws IndexOutOfBoundsException unless the channel is one of this component's. */
    protected final void ensureIndexValid(int channel)
    {
        if (channel < 0 || channel >= getTotalChannelCount())
            throw new IndexOutOfBoundsException("Channel " + channel + " of " + getTotalChannelCount());
    }

    /** The primary becomes a child of this component, which then depends on it. */
    public void setPrimary(ModelNode port)
    {
        _primary = port;
        port.setParent(this);
        addServiceDependencies(port);
        addMonitoredModel(port);
    }

    /** The secondary, reached through the given relay, becomes a child of this component. */
    public void setSecondary(Location relay, ModelNode port)
    {
        _secondaryRelay = relay;
        _secondary = port;
        port.setParent(this);
        addServiceDependencies(port);
        addMonitoredModel(port);
    }

    public final ModelNode getPrimaryComponent()
    {
        return _primary;
    }

    public final ModelNode getSecondaryComponent()
    {
        return _secondary;
    }

    /** Checks the set-up once the children are ready, before this component becomes ready. */
    protected void onDependantsReady()
    {
    }

    protected void onPrepareService()
    {
        onDependantsReady();
        onServiceReady();
    }

    /** This component itself when the name is its id, else null. */
    public ModelNode getMatchingSubComponent(String nodeId, UnitType type)
    {
        if (_id.equals(nodeId) && (type == null || type == getType()))
            return this;
        return null;
    }

    public final String getID()
    {
        return _id;
    }

    public final String getCustomName()
    {
        return _primary == null ? _id : _primary.getCustomName();
    }

    public final Scope getScope()
    {
        return _scope;
    }

    public final void setParent(ModelNode parent)
    {
        _parent = parent;
    }

    public final ModelNode getParent()
    {
        return _parent;
    }

    public final ModelNode[] getChildren()
    {
        List children = new ArrayList();
        if (_primary != null)
            children.add(_primary);
        if (_secondary != null)
            children.add(_secondary);
        return (ModelNode[]) children.toArray(new ModelNode[children.size()]);
    }

    public final void setOwnedModelChangeListener(ModelChangeListener listener)
    {
        if (_ownedListener != null)
            removeModelChangeListener(_ownedListener);
        _ownedListener = listener;
        if (listener != null)
            addModelChangeListener(listener);
    }

    public final void resetServices()
    {
        ModelNode[] children = getChildren();
        for (int i = 0; i < children.length; i++)
            children[i].resetServices();
    }

    public final boolean containsContext(ContextId context)
    {
        if (getContextId().equals(context))
            return true;
        ModelNode[] children = getChildren();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i].containsContext(context))
                return true;
        }
        return false;
    }

    public final ContextId getContextId()
    {
        return ContextId.forLocation(getLocation());
    }

    public final Location getLocation()
    {
        return _primary.getLocation();
    }

    public final PhysicalLocation[] getPhysicalLocations()
    {
        List locations = new ArrayList();
        ModelNode[] children = getChildren();
        for (int i = 0; i < children.length; i++)
        {
            PhysicalLocation[] own = children[i].getPhysicalLocations();
            for (int j = 0; j < own.length; j++)
                locations.add(own[j]);
        }
        return (PhysicalLocation[]) locations.toArray(new PhysicalLocation[locations.size()]);
    }

    public final PhysicalLocation getPrimaryPhysicalLocation()
    {
        return _primary.getPrimaryPhysicalLocation();
    }

    public final UnitType getPhysicalComponentType(PhysicalLocation location)
    {
        ModelNode[] children = getChildren();
        for (int i = 0; i < children.length; i++)
        {
            UnitType type = children[i].getPhysicalComponentType(location);
            if (type != null)
                return type;
        }
        return null;
    }

    /** The worst service state of the children. */
    public final StatusState getServiceState()
    {
        StatusState state = StatusState.CLEARED_STATE;
        ModelNode[] children = getChildren();
        for (int i = 0; i < children.length; i++)
            state = state.max(children[i].getServiceState());
        return state;
    }

    public final ProtectionType getProtectionType()
    {
        return _primary.getProtectionType();
    }

    public final boolean isAlarmStatusAvailble()
    {
        return _primary != null && _primary.isAlarmStatusAvailble();
    }

    public final IconLabel getAvailabilityDetails()
    {
        return _primary == null ? null : _primary.getAvailabilityDetails();
    }

    public final boolean isComponentChecking()
    {
        ModelNode[] children = getChildren();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i].isComponentChecking())
                return true;
        }
        return false;
    }

    /**
     * A model from the alternate provider of the mode when alternates are allowed; else a model of
     * the primary (mode three) or the secondary (mode four), or this component's own (mode five,
     * built by its view factory's builder), else from the services provider.
     */
    public final ValidatedModel getModel(ModelId modelId, ProtectionMode2 mode, boolean alternatesAllowed)
    {
        ModelProvider2 alternate = (ModelProvider2) _alternates.get(mode);
        if (alternatesAllowed && alternate != null)
            return alternate.getModel(modelId, mode, false);
        if (mode == ProtectionMode2.MODE_THREE || mode == ProtectionMode2.MODE_FOUR)
        {
            ModelNode path = mode == ProtectionMode2.MODE_THREE ? _primary : _secondary;
            return path == null ? null : path.getModel(modelId, ProtectionMode2.MODE_TWO, alternatesAllowed);
        }
        if (mode == ProtectionMode2.MODE_FIVE)
            return ownModels().getModel(modelId, ProtectionMode2.MODE_TWO, alternatesAllowed);
        return _servicesProvider.getModel(modelId, mode, alternatesAllowed);
    }

    /** This component's own models, the services provider's for the terminal's mode. */
    private synchronized ModelRegistry ownModels()
    {
        if (_models == null)
        {
            _models = new ModelRegistry(_servicesProvider);
            _models.setBuilder(_viewFactory.createPresenter(_models, this, _target, _models));
            // The builder's lookups take the same ways as getModel's.
            _models.addAlternateModelProvider(ProtectionMode2.MODE_THREE, _primary);
            _models.addAlternateModelProvider(ProtectionMode2.MODE_FOUR, _secondary);
            _models.addAlternateModelProvider(ProtectionMode2.MODE_FIVE, _models);
        }
        return _models;
    }

    public final List getModels(int exclusionFlags)
    {
        return _servicesProvider.getModels(exclusionFlags);
    }

    public final void addAlternateModelProvider(ProtectionMode2 mode, ModelProvider2 provider)
    {
        _alternates.put(mode, provider);
    }

    public final void clearAlternateModelProviders()
    {
        _alternates.clear();
    }

    /** Super components sort by id. */
    public final int compareTo(Object o)
    {
        return _id.compareTo(((ModelNode) o).getID());
    }

    public final String toString()
    {
        return getClass().getName() + "[" + _id + "]";
    }
}
