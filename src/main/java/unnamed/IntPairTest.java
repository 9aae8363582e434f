/*
 * Callback interface giving a yes-or-no answer for a pair of ints.
 */
package unnamed;

public interface IntPairTest
{
	public abstract boolean test(int aPort1, int aPort2);
}
