/*
 * Checked exception with an optional description message and no further state.
 */
package unnamed;

public final class ConfigException extends Exception {

	public ConfigException() {
	}

	public ConfigException(String description) {
		super(description);
	}
}
