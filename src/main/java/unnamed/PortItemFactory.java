/*
 * Factory that builds each unknown enum value as a PortItemValue with the given name and number
 * and the portItem unit type.
 */
package unnamed;

import wmt.common.framework.UnitType;

final class PortItemFactory
extends UnknownValueFactory {

	public final EnumBase createValue( String name, int value ) {
		return new PortItemValue( name, value, UnitType.portItem );
	}

}
