/*
 * Validator that returns null for every input.
 */
package unnamed;

public final class NoOpValidator implements Validator {
    public final String validate(Object o) {
        return null;
    }
}
