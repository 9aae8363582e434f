/*
 * Checked exception for settings failures, with or without a message. FileDocument.load declares
 * it.
 */
package wmt.common.components;

public class SettingsException
        extends Exception {
    public SettingsException(String message) {
        super(message);
    }

    public SettingsException() {
    }
}
