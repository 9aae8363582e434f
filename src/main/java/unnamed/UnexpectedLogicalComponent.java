package unnamed;

import wmt.common.framework.NameProvider;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.StatusState;
import wmt.common.framework.UnitType;
import wmt.common.framework.IconLabel;
import wmt.common.framework.Location;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.ValidatedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Logical component of type <code>UnitType.UNEXPECTED</code> at a
 * single physical location.
 */
public final class UnexpectedLogicalComponent
        implements Comparable, ModelNode {

    /** The physical location. */
    private final PhysicalLocation _location;

    /** The associated physical component. */
    private PhysicalComponent _detectedPhysicalComponent;

    /** The associated physical component naming. */
    private NameProvider _componentNaming;

    /** An identity for this logical component. */
    private final String _id;

    /** The associated scope. */
    private final Scope _scope;

    /**
     * Holds either one child or none; the array is returned as is by getChildren.
     */
    private final ModelNode[] _children;

    public UnexpectedLogicalComponent(final NameProvider componentNaming,
                                      final PhysicalLocation location, final PhysicalComponent detectedPhysicalComponent, final String id,
                                      final Scope scope) {
        this(componentNaming, location, detectedPhysicalComponent, id, true, scope);
    }

    private UnexpectedLogicalComponent(final NameProvider componentNaming,
                                       final PhysicalLocation location, final PhysicalComponent detectedPhysicalComponent, final String id,
                                       final boolean createChildren, final Scope scope) {
        _location = location;
        _id = id;
        _scope = scope;
        if (createChildren) {
            // Only the public constructor creates a child; the child is built with createChildren
            // false, so the nesting stops at one level.
            _children = new ModelNode[]
                            {
                                new UnexpectedLogicalComponent(componentNaming,
                                                               location, detectedPhysicalComponent, id, false, scope)};
        } else {
            _children = new ModelNode[0];
        }
    }


    public ModelNode[] getChildren() {
        return _children;
    }


    public String getCustomName() {
        return null;
    }


    public String getID() {
        return _id;
    }


    public ModelNode getParent() {
        return null;
    }


    public Scope getScope() {
        return _scope;
    }


    public UnitType getPhysicalComponentType(final PhysicalLocation location) {
        // Only the single location this component was built with is expected here.
        assert (_location == location);
        return UnitType.UNEXPECTED;
    }


    public PhysicalLocation[] getPhysicalLocations() {
        // A new array is returned on each call, so callers cannot change the stored location
        // through it.
        return new PhysicalLocation[] {_location};
    }


    public PhysicalLocation getPrimaryPhysicalLocation() {
        return _location;
    }


    public ProtectionType getProtectionType() {
        return ProtectionType.UNPROTECTED;
    }


    public StatusState getServiceState() {
        // The status is always PENDING and the type always UNEXPECTED, whatever is detected.
        return StatusState.PENDING;
    }


    public UnitType getType() {
        return UnitType.UNEXPECTED;
    }

    /**
     * Equality, hashing and ordering all go through ComponentEntry by location, so they stay
     * consistent with each other.
     */
    public boolean equals(Object x) {
        return ComponentEntry.equalByLocation(this, x);
    }

    public int hashCode()  {
        return ComponentEntry.hashOf(this);
    }

    public int compareTo(Object x) {
        return ComponentEntry.compareByLocation(this, x);
    }

    public String toString() {
        // There is no space between the class name and the id.
        return "UnexpectedLogicalComponent" + this._id + " " + this._location;
    }

    public ContextId getContextId() {
        return ContextId.from(_location);
    }

    /*
     * An unexpected component stands alone and offers nothing: it has no parent, owns no models
     * and no services, and never changes. Its service never becomes ready, as its state stays
     * pending.
     */

    public void setParent(final ModelNode parentNode) {
        // no parent is kept: getParent answers null
    }

    public void setOwnedModelChangeListener(final ModelChangeListener listener) {
        // owns no models whose changes could be heard
    }

    public void resetServices() {
        // owns no services
    }

    public boolean containsContext(final ContextId modelContext) {
        return modelContext.equals(_location);
    }

    public Location getLocation() {
        return _location;
    }

    public List getModels(final int exclusionFlags) {
        return new ArrayList();
    }

    public void addAlternateModelProvider(final ProtectionMode2 protectionType, final ModelProvider2 provider) {
        // owns no models for which an alternate could stand
    }

    public void clearAlternateModelProviders() {
        // holds no alternates
    }

    /** An unexpected component has no models: null for every id. */
    public ValidatedModel getModel(final ModelId modelId, final ProtectionMode2 protectionType, final boolean alternatesAllowed) {
        return null;
    }

    public boolean isModelValid() {
        return isServiceReady();
    }

    public String getName() {
        return toString();
    }

    public void addModelChangeListener(final ModelChangeListener listener) {
        // never changes, so no listener is kept
    }

    public void removeModelChangeListener(final ModelChangeListener listener) {
        // keeps no listeners
    }

    public boolean isAlarmStatusAvailble() {
        return false;
    }

    /** The service state where it is abnormal, as for other components; otherwise null. */
    public IconLabel getAvailabilityDetails() {
        return getServiceState().isAbnormal() ? getServiceState() : null;
    }

    public boolean isComponentChecking() {
        return false;
    }

    public void registerServiceRequest2(final Object channel, final ServiceListener serviceListener) {
        // no service starts: the requester is never told ready
    }

    public void deregisterServiceRequest2(final Object channel) {
        // no service to stop
    }

    public void renewServiceInformation() {
        // no information to read again
    }

    public boolean isServiceReady() {
        return false;
    }

    public boolean isServiceAvailable() {
        return true;
    }
}
