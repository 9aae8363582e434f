/*
 * Creates PktGenMode values from a display string and an encoding, always with an empty attribute
 * array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PktGenModeFactory extends UnknownValueFactory {
	public final EnumBase createValue(String displayString, int encoding) {
		return new PktGenMode(displayString, encoding, new AttributeMapUtil[0]);
	}
}
