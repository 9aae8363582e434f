/*
 * Accepts a string only if it has at least one character left after trim; null input fails with a
 * NullPointerException.
 */
package unnamed;

public final class NonEmptyValidator implements StringValidator {

  public final boolean isValid(String value) {
    return value.trim().length()>0;
  }

  public final String getMessage() {
    return Messages.emptyValueMessage.join(new String[0]);
  }
}
