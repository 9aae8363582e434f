package unnamed;

/**
 * An enumeration value made on the fly for a code that no known value has, named after the code.
 */
final class NamedEnumValue extends EnumBase {

    NamedEnumValue(String name, int code) {
        super(name, code);
    }
}
