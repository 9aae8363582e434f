package unnamed;

import wmt.common.framework.NameProvider;
import wmt.common.framework.ContextId;
import wmt.common.framework.LogicalComponent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.StatusState;
import wmt.common.framework.UnitType;

/**
 * Logical component of type <code>UnitType.UNEXPECTED</code> at a
 * single physical location.
 */
public final class UnexpectedLogicalComponent
        implements Comparable, LogicalComponent {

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
    private final LogicalComponent[] _children;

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
            _children = new LogicalComponent[]
                            {
                                new UnexpectedLogicalComponent(componentNaming,
                                                               location, detectedPhysicalComponent, id, false, scope)};
        } else {
            _children = new LogicalComponent[0];
        }
    }


    public LogicalComponent[] getChildren() {
        return _children;
    }


    public String getCustomName() {
        return null;
    }


    public String getID() {
        return _id;
    }


    public LogicalComponent getParent() {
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
}
