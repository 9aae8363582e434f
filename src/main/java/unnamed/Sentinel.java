package unnamed;

/**
 * A marker value that equals only itself, such as UNKNOWN for a cell whose value is not known
 * yet; it cannot be mistaken for any real value.
 */
public final class Sentinel {
    public static final Sentinel UNKNOWN = new Sentinel();

    public Sentinel() {
    }
}
