package unnamed;

import java.lang.reflect.Array;

/**
 * Array helpers.
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * Returns a new array holding the elements of first followed by those of second; its
     * component type is that of first, so the result can be cast back to first's type.
     */
    public static Object[] concat(Object[] first, Object[] second) {
        Object[] result = (Object[]) Array.newInstance(first.getClass().getComponentType(),
                first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
