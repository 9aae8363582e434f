package unnamed;

/**
 * The signal label of a mux tributary, as the terminal encodes it; each code met is made into a
 * value through TYPE's fallback, named after its code.
 */
public final class TribSignalLabel extends EnumBase {

    public static final EnumTable TYPE = new EnumTable("Trib Signal Label", TribSignalLabel.class, new SignalLabelFactory());

    TribSignalLabel(String name, int code) {
        super(name, code);
    }

    /** Builds a signal label for any code. */
    private static final class SignalLabelFactory extends UnknownValueFactory {
        public final EnumBase createValue(String name, int code) {
            return new TribSignalLabel(name, code);
        }
    }
}
