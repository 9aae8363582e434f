/*
 * Static checks that throw NullPointerException for null arguments and IllegalArgumentException
 * for failed range, type or condition checks, plus small null-tolerant comparison helpers. Every
 * requireNonNull overload wraps its arguments in an array and funnels into requireNonNullElements,
 * so all report the failing position the same way.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * ContextValidator.java
 * Contains helper methods for validating class invariants
 */
public final class ContextValidator {
    //========================================================================
    //= Public Methods

    /**
     * Ensures that the value parameter is not null.
     *
     * @param value the object to ensure not null.
     */
    public static void requireNonNull(Object value) {
        // The wrapper array is never null, so the allowNull flag has no effect here; a null value
        // is reported as parameter number 1.
        requireNonNullElements(
                new Object[]{value}, true);
    }

    /**
     * Ensures that all values in the parameter list are not null.
     *
     * @param value1 the first object to ensure not null.
     * @param value2 the second object to ensure not null.
     */
    public static void requireNonNull(Object value1, Object value2) {
        // Example: requireNonNull(x, null) throws with a message naming parameter number [2].
        requireNonNullElements(new Object[]{value1, value2}, true);
    }

    /**
     * Ensures that all values in the parameter list are not null.
     *
     * @param value1 the first object to ensure not null.
     * @param value2 the second object to ensure not null.
     * @param value3 the third object to ensure not null.
     */
    public static void requireNonNull(Object value1, Object value2,
                                      Object value3) {
        requireNonNullElements(new Object[]{value1, value2, value3}, true);
    }

    /**
     * Ensures that all values in the parameter list are not null.
     *
     * @param value1 the first object to ensure not null.
     * @param value2 the second object to ensure not null.
     * @param value3 the third object to ensure not null.
     * @param value4 the fourth object to ensure not null.
     */
    public static void requireNonNull(Object value1, Object value2,
                                      Object value3, Object value4) {
        requireNonNullElements(new Object[]{value1, value2, value3, value4}, true);
    }

    /**
     * Validates an array of object, ensuring that none of the object are null.
     *
     * @param target the array of objects to validate.
     */
    public static void requireNonNullElements(Object[] target) {
        // Passing true means a null array is accepted silently; only null elements throw.
        requireNonNullElements(target, true);
    }

    /**
     * Validates an array of object, ensuring that none of the object are null.
     *
     * @param target    the array of objects to validate.
     * @param allowNull true means that a null array is accepted without an exception.
     */
    public static void requireNonNullElements(Object[] target,
                                              boolean allowNull) {
        if (target == null) {
            // With allowNull false a null array itself throws, before any element check.
            if (!allowNull)
                throw new NullPointerException("Object array is null!");
            return;
        }
        // The scan stops at the first null and numbers positions from 1, so [x, null, null]
        // reports only parameter 2.
        for (int offset = 0; offset < target.length; offset++)
            if (target[offset] == null)
                throw new NullPointerException(
                        new StringBuffer().append(
                                "Parameter number [").append(offset + 1).
                                append("] is null. Verbotten!").toString()
                );
    }

    /**
     * Ensures that the supplied value is a non-null object of the correct class
     *
     * @param cls    the class of the object, cannot be null
     * @param target the object to be validated
     */
    public static void requireInstance(Class cls, Object target) {
        // The message is built before the check on every call, including the Messages lookup; a
        // null target appears as "null".
        String errorMessage = "Object"
                + target
                + LocalizedText.vidNotInVtu.join(new String[0])
                + " "
                + cls;
        assert (cls != null);
        // isInstance is false for a null target, so null is always rejected, while instances of
        // subclasses of cls pass.
        boolean valid = cls.isInstance(target);
        if (!valid)
            throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Ensures that the specified integer is not negative
     *
     * @param value     integer to be validated.
     * @param fieldName not used.
     */
    public static void requireNonNegative(int value, int fieldName) {
        // Only the lower bound can fail: -1 throws "-1 must be in range [0,2147483647]".
        requireInRange(value, 0, Integer.MAX_VALUE);
    }

    /**
     * Ensures that the specified integer falls in the indicated range.
     *
     * @param value the integer to be validated.
     * @param lower the lower bound of the range.
     * @param upper the upper bound of the range.
     */
    public static void requireInRange(int value, int lower, int upper) {
        // Both bounds are inclusive, so requireInRange(5, 1, 5) passes and 6 fails; if lower
        // exceeds upper every value throws.
        if ((value < lower) || (value > upper))
            throw (new IllegalArgumentException(value + " must be in range " +
                    "[" + lower + "," + upper + "]"));
    }

    /**
     * Ensures a boolean condition is true, and generates an IllegalArgumentException otherwise.
     *
     * @param condition the condition to be checked.
     * @param message   the message to include in the exception.
     */
    public static void requireTrue(boolean condition, String message) {
        // The message is passed straight to the exception, even when it is null.
        if (!condition)
            throw (new IllegalArgumentException(message));
    }

    /**
     * Compares two objects with {@link Object#equals}, allowing either to be null.
     *
     * @param object1 is the first of the two object instances to be compared.
     * @param object2 is the second of the two object instances to be compared.
     * @return true if both are null, otherwise the result of the {@link Object#equals}
     * operation on the two objects.
     */
    public static boolean equalsNullSafe(Object object1, Object object2) {
        if (object1 == null)
            return (object2 == null);
        // With object1 non-null the result is object1.equals(object2), so object1's equals
        // decides, including when object2 is null.
        return (object1.equals(object2));
    }

    /**
     * This method compares two arrays of objects and determines if both arrays contain the same
     * set of objects, but not necessarily in the same order of elements.
     *
     * @param first  the first set of elements for comparison
     * @param second the second set of elements for comparison
     * @return true if both arrays contain the same set of elements.
     */
    public static boolean sameElements(Object[] first, Object[] second) {
        // Order and duplicates are ignored: [a, a, b] and [b, a] compare equal, while [a] and [a,
        // b] do not.
        return new HashSet(Arrays.asList(first)).equals(
                new HashSet(Arrays.asList(second)));
    }

    /**
     * Performs an exclusive OR on the two boolean values.
     *
     * @param first  the first operand for the XOR operation.
     * @param second the second operand for the XOR operation.
     * @return true if exactly one of the operands is true.
     */
    public static boolean xor(boolean first, boolean second) {
        // Trace: second true returns !first, so (true, true) gives false; second false returns
        // first, so (true, false) gives true.
        if (second)
            return (!first);
        return (first);
    }

    /**
     * Checks if two objects are of the same class.
     *
     * @param key1 first object to be compared.
     * @param key2 second object to be compared.
     * @return true if the classes of both objects are exactly the same.
     */
    public static boolean sameClass(Object key1, Object key2) {
        // Two nulls count as the same class; one null and one object do not.
        if ((key1 == null) && (key2 == null))
            return (true);
        if ((key1 == null) || (key2 == null))
            return (false);
        // Exact class match only: an Integer and a Long give false even though both are Numbers,
        // and a subclass never matches its superclass.
        return (key1.getClass().equals(key2.getClass()));
    }
}
