/*
 * Expression that holds a ValueMatcher. Any two ValidatedWrapper instances are equal and share one
 * hash code, whatever matcher each holds.
 */
package unnamed;

public final class ValidatedWrapper implements Expression {
	private final ValueMatcher _validation;
	
	public ValidatedWrapper(final ValueMatcher validation) {
		this._validation = validation;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ValidatedWrapper)) {
			return false;
		}
		// The matcher plays no part in equality, so all instances collapse into one in a hash set.
		return true;
	}
	
	@Override
	public final int hashCode() {
		return ValidatedWrapper.class.hashCode();
	}
	
	public final ValueMatcher getValidation() {
		return this._validation;
	}
}
