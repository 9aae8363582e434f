/*
 * Static helpers for copying, joining, hashing and printing arrays. The copy methods keep the
 * runtime component type of the source: plain Object[] is allocated directly and other element
 * types through reflection, with a lazily cached Object[] class deciding which. The printing
 * methods render bracketed, comma-separated text. formatDeep walks nested arrays recursively and
 * keeps a path list so that a self-reference prints as [...].
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ArrayUtils {

    /**
     * Cached Object[] class; null until the first copy, then filled in by the test inside copyOf
     * or copyOfRange.
     */
    private static Class objectArrayClass;

    /**
     * Private, so the class is never instantiated.
     */
    private ArrayUtils() {
    }

	/**
	 * Copies the specified array, truncating or padding with null (if
	 * necessary) so the copy has the specified length.  For all indices that
	 * are valid in both the original array and the copy, the two arrays will
	 * contain identical values.  For any indices that are valid in the copy
	 * but not the original, the copy will contain null.
	 *
	 * @param original The array to be copied
	 * @param newLength The length of the copy to be returned.
	 * @return A copy of the original array, truncated or padded with nulls to
	 * obtain the specified length.
	 */
    public static Object[] copyOf(final Object[] original,
                                  final int newLength) {

        Class newType = original.getClass();
        // plain Object[] copies are allocated directly, other component types through reflection
        Object[] copy;
        // The first call fills the cache as a side effect of the comparison, whatever type it
        // copies; later calls just compare. Subclass arrays such as String[] go through
        // reflection, so the copy keeps their runtime type.
        if (newType == objectArrayClass ||
            (objectArrayClass == null &&
             newType == (objectArrayClass = new Object[0][].getClass()
                 .getComponentType()))) {
            copy = new Object[newLength];
        }
        else {
            copy = (Object[]) Array.newInstance(newType.getComponentType(),
                                                newLength);
        }

        // Copies the smaller of the two lengths. Example: copying [a, b, c] to length 2 moves two
        // elements, and to length 5 moves three.
        System.arraycopy(original, 0, copy, 0,
                         original.length < newLength ?
                         original.length :
                         newLength);
        return copy;
    }

	/**
	 * Joins the first array and the others, in order, into a new array of the first array's
	 * runtime type.
	 */
	public static Object[] concat(final Object[] first, final Object[][] others) {
		// Sums all lengths first so that copyOf allocates the result once, already holding first's
		// elements at the front.
		int length = first.length;
		for (int i = 0; i < others.length; i++) {
			length += others[i].length;
		}
		Object[] result = copyOf(first, length);
		// Each further array is placed right after the previous one. Example: first [a] with
		// others {[b, c], [d]} gives [a, b, c, d].
		int position = first.length;
		for (int i = 0; i < others.length; i++) {
			System.arraycopy(others[i], 0, result, position, others[i].length);
			position += others[i].length;
		}
		return result;
	}

	/**
	 * Copies original from index from up to but not including to, into a new array of the same
	 * runtime type. to may run past the end; the extra slots stay null.
	 */
	public static Object[] copyOfRange(Object[] original, int from, int to) {
		Class newType = original.getClass();

		int newLength = to - from;
		// Only from greater than to is rejected here. A negative from, or a from past the end,
		// surfaces as an exception from System.arraycopy.
		if (newLength < 0) throw new IllegalArgumentException(from + " > " +
		to);

		Object[] copy;
		if (newType == objectArrayClass ||
			(objectArrayClass == null &&
			 newType == (objectArrayClass = new Object[0][].getClass()
				 .getComponentType()))) {
			copy = new Object[newLength];
		}
		else {
			copy = (Object[]) Array.newInstance(newType.getComponentType(),
												newLength);
		}

		// Copies only what the original still has after from. Example: length 4, from 2, to 6
		// copies 2 elements into a 4-slot result.
		System.arraycopy(original, from, copy, 0,
						 original.length - from < newLength ?
						 original.length - from :
						 newLength);
		return copy;
	}

	/**
	 * Null gives 0 and empty gives 1; each byte is folded in, sign-extended, as 31 times the
	 * running result plus the byte. Example: {1, 2} gives (31*1+1)*31+2 = 994.
	 */
	public static int arrayHash(byte[] a) {
		if (a == null) return 0;
		int result = 1;

		for (int i = 0; i < a.length; i++) {
			result = 31 * result + a[i];
		}

		return result;
	}

	/**
	 * Same scheme over the element hashCodes, with null elements counting as 0; nested arrays add
	 * their identity hash, not their contents.
	 */
	public static int arrayHash(Object[] a) {
		if (a == null) return 0;
		int result = 1;

		for (int i = 0; i < a.length; i++)
			result = 31 * result + (a[i] == null ? 0 : a[i].hashCode());

		return result;
	}

	/**
	 * The primitive formatters all render null as "null", an empty array as "[]", and otherwise
	 * the elements joined by ", " inside brackets, such as [1, 2, 3].
	 */
	private static String formatLongs(final long[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	private static String formatInts(final int[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	private static String formatShorts(final short[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	private static String formatChars(final char[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	private static String formatBooleans(final boolean[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	private static String formatFloats(final float[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	private static String formatDoubles(final double[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	/**
	 * Each element goes through its string form as it is, so a nested array prints its default
	 * toString rather than its contents.
	 */
	public static String formatShallow(final Object[] array) {
		if (array == null)
			return "null";
		if (array.length == 0)
			return "[]";
		StringBuffer result = new StringBuffer();
		result.append('[');
		result.append(array[0]);
		for (int i = 1; i < array.length; ++i) {
			result.append(", ");
			result.append(array[i]);
		}
		result.append(']');
		return result.toString();
	}

	/**
	 * Unlike formatShallow, this descends into nested arrays, passing an empty path list for
	 * appendDeep to fill.
	 */
	public static String formatDeep(final Object[] array) {
		if (array == null)
			return "null";
		StringBuffer result = new StringBuffer();
		appendDeep(array, result, new ArrayList());
		return result.toString();
	}

	private static void appendDeep(final Object[] array,
								   StringBuffer buffer, List parents) {
		// parents holds the chain of arrays from the outermost down to this one. The remove at the
		// end pops this array again, so sibling slots that share one array both print it in full.
		parents.add(array);
		buffer.append('[');
		for (int i = 0; i < array.length; ++i) {
			if (i > 0)
				buffer.append(", ");
			Object next = array[i];
			if (next == null) {
				buffer.append("null");
			} else if (!next.getClass().isArray()) {
				buffer.append(next.toString());
			} else if (next instanceof Object[]) {
				// An array already on the path prints as [...] instead of recursing forever;
				// contains uses equals, which for arrays is identity.
				if (parents.contains(next))
					buffer.append("[...]");
				else
					appendDeep((Object[]) next, buffer, parents);
			} else {
				// Primitive arrays are printed by the matching formatter; byte arrays are
				// formatted inline in the same style.
				String resultString = "";
				if (next instanceof byte[]) {
					byte[] array1 = (byte[]) next;
					if (array1 == null)
						resultString = "null";
					else if (array1.length == 0)
						resultString = "[]";
					else {
						StringBuffer result = new StringBuffer();
						result.append('[');
						result.append(array1[0]);
						for (int j = 1; j < array1.length; ++j) {
							result.append(", ");
							result.append(array1[j]);
						}
						result.append(']');
						resultString = result.toString();
					}
				} else if (next instanceof short[])
					resultString = formatShorts((short[]) next);
				else if (next instanceof int[])
					resultString = formatInts((int[]) next);
				else if (next instanceof long[])
					resultString = formatLongs((long[]) next);
				else if (next instanceof char[])
					resultString = formatChars((char[]) next);
				else if (next instanceof boolean[])
					resultString = formatBooleans((boolean[]) next);
				else if (next instanceof float[])
					resultString = formatFloats((float[]) next);
				else if (next instanceof double[])
					resultString = formatDoubles((double[]) next);
				buffer.append(resultString);
			}
		}
		buffer.append(']');
		parents.remove(parents.size() - 1);
	}
}
