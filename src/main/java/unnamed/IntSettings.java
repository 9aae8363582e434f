/*
 * Declares reading and storing int values under string keys.
 */
package unnamed;

public interface IntSettings {
	
	public int getInt(String key);

	public void putInt(String key, Integer integer);
	
}
