package portal.publishers;

/**
 * A converter that changes nothing in either direction, so a column shown through it reads and
 * writes its source as it is.
 */
public final class MutableNothing implements Converter {
    private static final MutableNothing INSTANCE = new MutableNothing();

    private MutableNothing() {
    }

    public static MutableNothing create() {
        return INSTANCE;
    }

    public final Object transform(Object value) {
        return value;
    }

    public final Object forward(Object value) {
        return value;
    }
}
