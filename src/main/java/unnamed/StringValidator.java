/*
 * Checks a string and supplies a message for the check.
 */
package unnamed;

public interface StringValidator {
	boolean isValid(String value);

	String getMessage();
}
