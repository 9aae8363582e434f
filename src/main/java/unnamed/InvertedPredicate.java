/*
 * Transformer that yields true when DeviceInfo does not report the given DeviceEntry as active.
 */
package unnamed;

import portal.publishers.Transformer2;
import syviza.definition.DeviceEntry;

final class InvertedPredicate
implements Transformer2 {

	final public Object transform( Object source ) {
		// Input must be a DeviceEntry, or the cast fails.
		DeviceEntry loopbackSignal = (DeviceEntry) source;
		return CalendarFormatter.toBoolean( !( DeviceInfo.isActive( loopbackSignal ) ) );
	}

}
