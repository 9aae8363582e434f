package unnamed;

/**
 * A value of an enumerated type for an encoding that none of the type's constants covers.
 */
public final class UnknownEnumValue extends EnumBase {

    public UnknownEnumValue(String name, int value) {
        super(name, value);
    }
}
