/*
 * A subscriber for the ring east and west locks. After the base setup, it registers one handler
 * per lock type, each pairing that side's primary and secondary MIB definitions.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import syviza.definition.MibDefinitions;

public final class DualValueEditor extends AbstractSubscriber {

	public DualValueEditor(final String primaryLabel, final AddressedTarget communicator, final Locatable model, final Savable saver) {
		super(primaryLabel, communicator, model, saver);

		addHandler(LockType.RING_EAST_LOCK, MibDefinitions.ringEastPrimary, MibDefinitions.ringEastSecondary);
		addHandler(LockType.RING_WEST_LOCK, MibDefinitions.ringWestPrimary, MibDefinitions.ringWestSecondary);
	}
}
