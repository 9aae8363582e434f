/*
 * Identifies a unit component by its UnitType, an optional key string and a limited flag, with
 * shared constants for the usual combinations. Equality and hash code are computed field by field
 * through ReflectionUtil. As a result, a newly built id equals a constant that has the same three
 * field values.
 */
package unnamed;

import wmt.common.framework.UnitType;

public final class ComponentId implements Expression {
	public static final ComponentId DAC_GEv3 = new ComponentId(UnitType.GE_V3);
	public static final ComponentId NCM = new ComponentId(UnitType.NCM);
	public static final ComponentId DAC_GE = new ComponentId(UnitType.GE);
	public static final ComponentId IDU_GEv3 = new ComponentId(UnitType.GE_V3, "IDU", false);
	public static final ComponentId IDU_GEv3_LIMITED = new ComponentId(UnitType.GE_V3, "IDU", true);
	public static final ComponentId NCM_ETH = new ComponentId(UnitType.GE_V3, "NCM_ETH", false);
	public static final ComponentId PROTECTED_ETH_FUNCTION = new ComponentId(UnitType.PROTECTED_ETH);
	public static final ComponentId TERMINAL = new ComponentId(UnitType.TERMINAL);
	public static final ComponentId AUX = new ComponentId(UnitType.AUX);
	public static final ComponentId RAC = new ComponentId(UnitType.RAC);
	public static final ComponentId DAC = new ComponentId(UnitType.DAC);
	
	private final UnitType _componentType;
	private final String _key;
	private final boolean _limited;
	
	public ComponentId(UnitType componentType) {
		this(componentType,null,false);
	}

	public ComponentId(UnitType componentType, String key, boolean limited) {
		_componentType = componentType;
		_key = key;
		_limited = limited;
	}

	public final String getKey() {
		// The key is built from the type's name and short name, then "-key" when a key is set and
		// "-limited" when flagged. For example, IDU_GEv3_LIMITED yields
		// name-shortName-IDU-limited.
		return _componentType.getName() + "-" + _componentType.getShortName() + (_key == null ? "" : "-" + _key) + (_limited ? "-limited" : "");
	}

	public final boolean equals(final Object obj) {
		return ReflectionUtil.fieldsEqual(this,obj);
	}

	public final int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}

	public final UnitType getType() {
		return _componentType;
	}

	/**
	 * A limited GE_V3 request maps to the IDU_GEv3 constant. In every other case the limited
	 * argument is dropped and a plain id for the type is built.
	 */
	public static ComponentId create(final UnitType componentType, final boolean limited) {
		if(limited && componentType == UnitType.GE_V3) {
			return IDU_GEv3;
		}
		return new ComponentId(componentType);
	}

	public final boolean isLimited() {
		return _limited;
	}

	public final ComponentId unprotect() {
		// Only an id equal to PROTECTED_ETH_FUNCTION is mapped, to DAC_GEv3; every other id
		// returns itself.
		return PROTECTED_ETH_FUNCTION.equals(this) ? DAC_GEv3 : this;
	}

	public final String toString() {
		// Only the type's text is printed, so ids that differ only in key or limited flag print
		// the same.
		return _componentType.toString();
	}
}
