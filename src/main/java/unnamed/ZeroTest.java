/*
 * Holds an int and reports whether it equals zero.
 */
package unnamed;

public final class ZeroTest
{
	public ZeroTest(final int value) {
		super();
		this.value = value;
	}
	
	public final boolean isZero() {
		return this.value == 0;
	}
	
	final int value;
}
