package unnamed;

/**
 * Whether a slot's setup pin is set: the value of a slot's setup guard, NOT_SET (0) or SET (1).
 */
public final class Pin extends EnumBase {

    private Pin(String name, int value) {
        super(name, value);
    }

    public static final Pin NOT_SET = new Pin("NOT_SET", 0);
    public static final Pin SET = new Pin("SET", 1);

    static {
        EnumBase.register(new Pin[]{NOT_SET, SET}, Pin.class);
    }

    /** True for SET. */
    public final boolean isSet() {
        return this == SET;
    }
}
