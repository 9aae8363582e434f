/*
 * Wraps one delegate ModelNode as the root of a small tree, passing almost all ModelNode and
 * component queries through to it as child 0. Its own identity differs from the delegate's: the ID
 * comes from localized text, the type is always COMPOSITE, there is never a parent, and the scope
 * is captured from the delegate at construction. addFakeChild appends more children, which are
 * seen only by getChildren and getMatchingSubComponent. Equality, hashing and location all follow
 * the delegate's location.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.ComponentEntry;
import unnamed.LocalizedText;
import unnamed.ModelId;
import unnamed.ModelProvider2;
import unnamed.ProtectionMode2;
import unnamed.Scope;

/**
 * Framework-level component that delegates its functionality to another
 * component.
 */
public final class DelegatingComponent extends AbstractComponent implements SubComponentLookup, ModelNode {

	/**
	 * Index 0 always holds the delegate; later entries are children added with addFakeChild.
	 */
	private ModelNode[] _children;
	/**
	 * Copied once, so a later change of the delegate's scope is not seen here.
	 */
	private final Scope _scope;

	public DelegatingComponent(final ModelNode delegate) {
		super(new NamedDataSource(delegate.getID()));
		_scope = delegate.getScope();
		_children = new ModelNode[] { delegate };
		// The delegate's parent becomes this wrapper, so walking up from the delegate reaches it.
		_children[0].setParent(this);
	}
	
	@Override
	public ContextId getContextId() {
		return ContextId.forLocation(getLocation());
	}

	//	========== delegate properties ===========================================
	
	@Override
	public void setParent(final ModelNode parent) {
		// The wrapper is always a root: getParent returns null and a parent cannot be set.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setOwnedModelChangeListener(final ModelChangeListener listener) {
		_children[0].setOwnedModelChangeListener(listener);
	}

	@Override
	public void resetServices() {
		_children[0].resetServices();
	}

	@Override
	public boolean containsContext(final ContextId context) {
		return _children[0].containsContext(context);
	}

	@Override
	public int compareTo(final Object o) {
		// Ordering is the delegate's comparison against the other object, not a comparison of this
		// wrapper.
		return _children[0].compareTo(o);
	}
	
	@Override
	public List getModels(final int exclusionFlags) {
		return _children[0].getModels(exclusionFlags);
	}

	@Override
	public void addAlternateModelProvider(final ProtectionMode2 mode, final ModelProvider2 provider) {
		_children[0].addAlternateModelProvider(mode, provider);
	}

	@Override
	public void clearAlternateModelProviders() {
		_children[0].clearAlternateModelProviders();
	}
	
	@Override
	public ValidatedModel getModel(final ModelId modelID, final ProtectionMode2 mode, final boolean alternatesAllowed) {
		return _children[0].getModel(modelID, mode, alternatesAllowed);
	}

	@Override
	public Location getLocation() {
		return _children[0].getLocation();
	}
	
	@Override
	public String getID() {
		// Returns fixed localized text rather than the delegate's ID, although the data source was
		// built from the delegate's ID.
		return LocalizedText.terminalUpper.format(new String[0]);
	}
	
	@Override
	public String getCustomName() {
		return _children[0].getCustomName();
	}
	
	@Override
	public UnitType getType() {
		return UnitType.COMPOSITE;
	}

	@Override
	public PhysicalLocation[] getPhysicalLocations() {
		return _children[0].getPhysicalLocations();
	}

	@Override
	public PhysicalLocation getPrimaryPhysicalLocation() {
		return _children[0].getPrimaryPhysicalLocation();
	}
	
	@Override
	public StatusState getServiceState() {
		return _children[0].getServiceState();
	}

	@Override
	public UnitType getPhysicalComponentType(final PhysicalLocation location) {
		return _children[0].getPhysicalComponentType(location);
	}

	@Override
	public ProtectionType getProtectionType() {
		return _children[0].getProtectionType();
	}

	@Override
	public ModelNode[] getChildren() {
		// Returns the internal array itself, so a caller writing into it changes this component's
		// children.
		return _children;
	}

	@Override
	public ModelNode getParent() {
		return null;
	}

	@Override
	public IconLabel getAvailabilityDetails() {
		return _children[0].getAvailabilityDetails();
	}

	@Override
	public boolean isComponentChecking() {
		return _children[0].isComponentChecking();
	}

	@Override
	public boolean isAlarmStatusAvailble() {
		return _children[0].isAlarmStatusAvailble();
	}
	
	//	========== end delegate properties =======================================

	/**
	 * Adds another child and makes this component its parent.
	 * @param fake not-null.
	 */
	public void addFakeChild(final ModelNode fake) {
		fake.setParent(this);
		// Builds an array one longer and swaps the field, so arrays already returned by
		// getChildren do not show the new child.
		final ModelNode[] temp = new ModelNode[_children.length + 1];
		System.arraycopy(_children, 0, temp, 0, _children.length);
		temp[_children.length] = fake;
		_children = temp;
	}
	
	@Override
	public boolean equals(final Object o) {
		// Because getLocation forwards to the delegate, this wrapper equals any component at the
		// delegate's location.
		return ComponentEntry.equalByLocation(this, o);
	}

	@Override
	public int hashCode() {
		return ComponentEntry.hashOf(this);
	}

	@Override
	public ModelNode getMatchingSubComponent(final String slotLocationName, final 
UnitType unitType) {
		// Scans from index 0, so the delegate wins over added children when several match.
		for (int i = 0; i < _children.length; i++) {
			final ModelNode parentCandidate = _children[i];
			// Both the location name and the type must match. Example: children delegate at
			// "slot1" and a fake at "slot2" of type T; ("slot2", T) returns the fake and ("slot2",
			// another type) returns null.
			if(parentCandidate.getPrimaryPhysicalLocation().getName().equals(slotLocationName) &&
					   parentCandidate.getType().equals(unitType)) {
				return parentCandidate;
			}
		}
		return null;
	}

	@Override
	public Scope getScope() {
		return _scope;
	}
}
