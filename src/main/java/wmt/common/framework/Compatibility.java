/*
 * Whether a slot fits the selected operating mode: it does, it does not, or the mode does not
 * apply to it.
 */
package wmt.common.framework;

public final class Compatibility
{
    public static final Compatibility COMPATIBLE = new Compatibility("compatible");
    public static final Compatibility INCOMPATIBLE = new Compatibility("incompatible");
    public static final Compatibility NOT_APPLICABLE = new Compatibility("not applicable");

    private final String name;

    private Compatibility(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
