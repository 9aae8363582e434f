package unnamed;

/**
 * How a bridge port learns MAC addresses, as the radio encodes it.
 */
public final class MacLearningMode extends EnumBase {

    MacLearningMode(String name, int code, int flags) {
        super(name, code);
    }
}
