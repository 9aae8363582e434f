/*
 * Contract for a node in a tree of models, with links to its parent and children. Besides its
 * context id and a check for other contexts, it reports its unit type, scope, service state,
 * protection type and physical locations, one of them primary.
 */
package wmt.common.framework;

import unnamed.ModelProvider2;
import unnamed.Scope;

public interface ModelNode extends Comparable, ModelProvider2, Locatable, ValidatedModel, AlarmComponent, Identified, ModelElement, NetworkElement {
	void setParent(ModelNode parentNode);
	void setOwnedModelChangeListener(ModelChangeListener listener);
	void resetServices();
	boolean containsContext(ContextId modelContext);
	ModelNode[] getChildren();
	ModelNode getParent();
	ContextId getContextId();
	String getCustomName();
	UnitType getType();
	Scope getScope();
	StatusState getServiceState();
	ProtectionType getProtectionType();
	PhysicalLocation[] getPhysicalLocations();
	PhysicalLocation getPrimaryPhysicalLocation();
	UnitType getPhysicalComponentType(PhysicalLocation location);
}
