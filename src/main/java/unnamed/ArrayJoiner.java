package unnamed;

import java.lang.reflect.Array;

/**
 * Joins arrays into one, keeping the element type of the first.
 */
final class ArrayJoiner {

    private ArrayJoiner() {
    }

    /**
     * The elements of first, then those of each array of rest in order, in an array of first's
     * component type.
     */
    static Object[] combine(Object[] first, Object[][] rest) {
        int length = first.length;
        for (int i = 0; i < rest.length; i++) {
            length += rest[i].length;
        }
        Object[] joined = (Object[]) Array.newInstance(first.getClass().getComponentType(), length);
        System.arraycopy(first, 0, joined, 0, first.length);
        int at = first.length;
        for (int i = 0; i < rest.length; i++) {
            System.arraycopy(rest[i], 0, joined, at, rest[i].length);
            at += rest[i].length;
        }
        return joined;
    }
}
