/*
 * Orders Integers from largest to smallest. The owner passed to the constructor is not kept.
 */
package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator
	implements Comparator
{
	ReverseIntegerComparator(
			RangeAllocator2 owner)
	{
	}

	public final int compare(
			Object obj,
			Object obj1)
	{
		Integer integer = (Integer) obj;
		Integer integer1 = (Integer) obj1;
		// Comparing the second argument to the first reverses natural order. For example,
		// compare(2, 5) is positive, so 5 sorts before 2.
		return integer1.compareTo(integer);
	}
}
