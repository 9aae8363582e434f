package unnamed;

/**
 * The three transmit framings of a multilink, held under codes 1 to 3; DEFAULT is their table,
 * which turns the stored code into one of them.
 */
public final class TransmitFraming extends EnumBase {

    public static final TransmitFraming FIRST = new TransmitFraming(Messages.framing1Name.join(new String[0]), 1);
    public static final TransmitFraming SECOND = new TransmitFraming(Messages.framing2Name.join(new String[0]), 2);
    public static final TransmitFraming THIRD = new TransmitFraming(Messages.framing3Name.join(new String[0]), 3);
    public static final EnumTable DEFAULT = new EnumTable("Transmit Framing", TransmitFraming.class, new FramingFactory());

    TransmitFraming(String name, int code) {
        super(name, code);
    }

    /** Builds a framing for a code that no constant covers. */
    private static final class FramingFactory extends UnknownValueFactory {
        public final EnumBase createValue(String name, int code) {
            return new TransmitFraming(name, code);
        }
    }
}
