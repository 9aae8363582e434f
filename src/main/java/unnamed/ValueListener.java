/*
 * Receives values with a prefix, launch type and listener, and keyed flag changes.
 */
package unnamed;

public interface ValueListener {
    void notifyValue(String prefix, LaunchType style, ObjectListener listener, Object value);

    void notifyFlag(String key, boolean enabled);
}
