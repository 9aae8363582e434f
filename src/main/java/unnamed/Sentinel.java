package unnamed;

/**
 * A marker value, such as UNKNOWN for a cell whose value is not known yet (compared by identity,
 * so it cannot be mistaken for any real value); as a TypeInfo it also names an invoke request.
 */
public final class Sentinel extends TypeInfo {
    public static final Sentinel UNKNOWN = new Sentinel();

    public Sentinel() {
    }
}
