/*
 * Holds config entries, a protection mode table and a count for each index.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import wmt.common.framework.ConfigEntry;

public interface Monitorable
{
	void applyEntries(ConfigEntry[] items);

	ConfigEntry[] getEntries();

	ProtectionMode getProtectionMode();

	int countFor(int i);
}
