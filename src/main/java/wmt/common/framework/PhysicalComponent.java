package wmt.common.framework;

import unnamed.Expression;

/**
 * Interface implemented objects that contain the physical instantiation
 * of a component.
 */
public interface PhysicalComponent extends Comparable, Expression {
	/**
	 * Returns the unit type of this physical component.
	 */
	UnitType getType();
	PhysicalLocation getPhysicalLocation();
	boolean isLoadable();
}
