package unnamed;

import syviza.definition.ModulationType;

/**
 * The quality state of one row: whether its state is missing, and its receive and transmit
 * quality levels. Equal when all three are equal.
 */
final class QualityLevels {
    private final Boolean missing;
    private final ModulationType receive;
    private final ModulationType transmit;

    QualityLevels(Boolean missing, ModulationType receive, ModulationType transmit) {
        this.missing = missing;
        this.receive = receive;
        this.transmit = transmit;
    }

    public final boolean isMissing() {
        return missing != null && missing.booleanValue();
    }

    public final ModulationType getReceive() {
        return receive;
    }

    public final ModulationType getTransmit() {
        return transmit;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof QualityLevels))
            return false;
        QualityLevels other = (QualityLevels) o;
        return same(missing, other.missing) && same(receive, other.receive) && same(transmit, other.transmit);
    }

    public final int hashCode() {
        return (missing == null ? 0 : missing.hashCode()) * 961
            + (receive == null ? 0 : receive.hashCode()) * 31
            + (transmit == null ? 0 : transmit.hashCode());
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
