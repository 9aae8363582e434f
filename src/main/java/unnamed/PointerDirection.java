/*
 * Fixed set of three pointer directions built on EnumBase, with ordinals 0 to 2.
 */
package unnamed;

public final class PointerDirection extends EnumBase {
    public static final PointerDirection pointRight = new PointerDirection("pointRight", 0);
    public static final PointerDirection pointLeft = new PointerDirection("pointLeft", 1);
    public static final PointerDirection none = new PointerDirection("none", 2);
    private static Class enumClass;

    private PointerDirection(String id, int ordinal) {
        super(id, ordinal);
    }

    static {
        // The three values are registered with EnumBase in ordinal order under this class, which
        // is resolved once and cached in enumClass.
        PointerDirection[] values = new PointerDirection[]{pointRight, pointLeft, none}.clone();
        Class clazz = enumClass;
        if (clazz == null) {
            // The component type of an empty PointerDirection array is PointerDirection.class
            // itself.
            clazz = new PointerDirection[0].getClass().getComponentType();
            enumClass = clazz;
        }
        EnumBase.registerValues(values, clazz);
    }
}
