/*
 * Holds config entries, a protection mode table and a count for each index.
 */
package unnamed;

public interface Monitorable
{
	void applyEntries(ConfigEntry[] items);

	ConfigEntry[] getEntries();

	ProtectionMode getProtectionMode();

	int countFor(int i);
}
