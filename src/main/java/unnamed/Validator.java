/*
 * Checks one value and returns a String result for it.
 */
package unnamed;

public interface Validator
{
	public abstract String validate(Object value);
}
