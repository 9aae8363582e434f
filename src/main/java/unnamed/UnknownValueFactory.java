package unnamed;

/**
 * Makes the value of an enumerated type for an encoding that none of its constants covers, as
 * an EnumTable's fallback: the value is named after its encoding, and each type's subclass
 * builds it in that type's class.
 */
public abstract class UnknownValueFactory implements ItemSource4 {

    public abstract EnumBase createValue(String name, int value);

    /** The value for the encoding, named "Unknown (encoding)". */
    public final EnumBase itemAt(int encoding) {
        return createValue("Unknown (" + encoding + ")", encoding);
    }
}
