package unnamed;

import wmt.common.components.ProtectionLevel;

/**
 * This filter matches plain ports whose protection level is PRIMARY.
 */
public final class PrimaryPortFilter implements ObjectFilter {

	/**
	 * The object must be a Slot, otherwise the cast throws.
	 */
	public final boolean applies(Object object) {
		final Slot slot = (Slot) object;
		return (slot.isPlainPort() && slot.getProtectionLevel() == ProtectionLevel.PRIMARY);
	}
}
