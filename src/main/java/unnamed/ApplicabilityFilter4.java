/*
 * Decides, for a row-and-column pair, whether the column's setting may be applied to that row's
 * slot. It reads the row's protection mode, slot, and oper and admin flags from the row's value
 * table, and answers false unless both flags are true. A duplex column then depends only on the
 * mode having no duplex lock for the slot. On ports, the VLAN, enabled and speed columns are
 * checked against their locks and the port's VLAN mode.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueTable;
import wmt.common.components.VlanMode;

/**
 * Decides whether a column applies to a row. The first element of each pair holds the row's values and the second
 * is the column.
 */
final class ApplicabilityFilter4  implements ObjectFilter {
	/**
	 * The settings panel is not stored; the filter keeps no state between calls.
	 */
	ApplicabilityFilter4(final SettingsPanel settingsPanel) {
	}

	public boolean applies(Object source) {
		Pair pair = (Pair) source;
		Column column = (Column) pair._y;
		ValueTable publisher = (ValueTable) pair._x;
		ProtectionMode m = (ProtectionMode)
							   publisher.getValue
								   (ConfigPublisherModel.statusFlag);
		Slot slot = (Slot) ((ValueTable) pair._x).getValue
			(ConfigPublisherModel.ifIndexFlag);
		// Both the oper and the admin value must be true for any column to apply.
		boolean stable =
			((Boolean) publisher.getValue
				(ConfigPublisherModel.operFlag)).booleanValue() &&
				((Boolean) publisher
							   .getValue(ConfigPublisherModel.adminFlag))
					.booleanValue();

		if (stable) {
			if (ConfigPublisherModel.duplexFlag.equals(column))
				return m.getDuplexLock(slot.getSlotIndex())
					   == null;
			else if (slot.isPort()) {
				if (ConfigPublisherModel.vlanPortModeFlag.equals(column))
					return m.getVlanLock(slot.getSlotIndex())
						   == null;
				else if (ConfigPublisherModel.duplexFlag.equals(column))
					return m.getDuplexLock(slot.getSlotIndex())
						   == null;
				else if (ConfigPublisherModel.enabledFlag.equals(column)
						 ||
						 ConfigPublisherModel.speedFlag.equals(column)) {
					VlanMode mode = (VlanMode)
										publisher.getValue
											(ConfigPublisherModel
												 .vlanPortModeFlag
											);
					// UNTAGGED and FALLBACK rule out both the enabled and the speed column. In any
					// other mode, the enabled column applies only when the slot has no enabled
					// lock, and the speed column always applies.
					boolean unsupported = VlanMode.UNTAGGED.equals(mode)
										  ||
										  VlanMode.FALLBACK.equals(mode);

					//for port status, must not be locked out
					return !unsupported &&
							   (ConfigPublisherModel
									.enabledFlag
										.equals
											(column
											)
								&&
								m.getEnabledLock(slot
										.getSlotIndex()
								   )
									== null ||
								!ConfigPublisherModel
									 .enabledFlag.equals(column));
				} else
					return false;
			}
		}
		// Reached when the row is not stable, or when a non-duplex column is asked about a slot
		// that is not a port.
		return false;
	}
}
