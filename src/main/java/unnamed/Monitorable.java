/*
 * Holds config entries, a protection mode table and a count for each index.
 */
package unnamed;

public interface Monitorable
{
	void setItems(ConfigEntry[] items);

	ConfigEntry[] getItems();

	ProtectionMode getTable();

	int getCount(int i);
}
