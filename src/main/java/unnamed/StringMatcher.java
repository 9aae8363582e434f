/*
 * Accepts an object only when it equals the stored string; non-String input fails the cast.
 */
package unnamed;

final class StringMatcher implements ObjectFilter {

	private String expected;

	public StringMatcher(FilterPanel filterPanel, String s) {
		this.expected = s;
	}

	public final boolean applies(Object obj) {
		String received = (String)obj;
		return this.expected.equals(received);
	}
}
