/*
 * An enumeration-style class with three sizes and ordinals 0 to 2, registered with EnumBase when
 * the class initialises.
 */
package unnamed;

public final class Size extends EnumBase {

    private Size(String name, int ordinal) {
        super(name, ordinal);
    }

    public static final Size SMALL = new Size("SMALL", 0);
    public static final Size MEDIUM = new Size("MEDIUM", 1);
    public static final Size LARGE = new Size("LARGE", 2);

    static {
        // The static block comes after the constant fields in the source, so the constants already
        // exist when the array is built, rather than being null.
        Class class1;
        if ((class1 = Size.enumClass) == null) {
            Class arrayClass = new Size[0].getClass();
            class1 = arrayClass.getComponentType();
            enumClass = class1;
        }
        EnumBase.register(new Size[]{SMALL, MEDIUM, LARGE}, class1);
    }

    private static Class enumClass;
}
