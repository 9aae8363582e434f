package unnamed;

import wmt.common.framework.UnitType;

/**
 * A port item value that no constant covers, made for an encoding the device reported and tagged
 * with the unit type whose items it belongs to.
 */
final class PortItemValue extends EnumBase {
	private final UnitType unitType;

	PortItemValue(String name, int value, UnitType unitType) {
		super(name, value);
		this.unitType = unitType;
	}

	public final String toString() {
		return getName() + " (" + unitType + ")";
	}
}
