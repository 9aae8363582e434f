/*
 * Checked exception that carries only a message.
 */
package wmt.common.framework;

public final class ConfigurationException extends Exception {
	public ConfigurationException(String message) {
		super(message);
	}
}
