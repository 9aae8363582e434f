/*
 * Enumeration-style class with eight named rounding constants, each passed to EnumBase with its
 * name and ordinal; the static block then registers all of them.
 */
package unnamed;

public final class RoundingMode extends EnumBase {
    public static final RoundingMode UP = new RoundingMode("UP", 0, 0);
    public static final RoundingMode DOWN = new RoundingMode("DOWN", 1, 1);
    public static final RoundingMode CEILING = new RoundingMode("CEILING", 2, 2);
    public static final RoundingMode FLOOR = new RoundingMode("FLOOR", 3, 3);
    public static final RoundingMode HALF_UP = new RoundingMode("HALF_UP", 4, 4);
    public static final RoundingMode HALF_DOWN = new RoundingMode("HALF_DOWN", 5, 5);
    public static final RoundingMode HALF_EVEN = new RoundingMode("HALF_EVEN", 6, 6);
    public static final RoundingMode UNNECESSARY = new RoundingMode("UNNECESSARY", 7, 7);
    /**
     * Order matches ordinals 0 to 7; the array is built after the constants, so no entry is null.
     */
    private static final RoundingMode[] $VALUES = {UP, DOWN, CEILING, FLOOR, HALF_UP, HALF_DOWN,
            HALF_EVEN, UNNECESSARY};

    static {
        RoundingMode[] array = values();

        // Registration runs after $VALUES is set, since values reads that array.
        register(array, RoundingMode.class);
    }

    public static RoundingMode[] values() {
        // A clone is returned so callers cannot change the shared array.
        return $VALUES.clone();
    }

    /**
     * The third argument is not used.
     */
    private RoundingMode(String name, int n, int n2) {
        super(name, n);
    }
}
