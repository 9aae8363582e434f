package syviza.definition;

/**
 * Markers that protocol table cells hold in place of a value. unset stands in a CE port's
 * configuration cell that has not been set; the rows holding it are left out of the port rows.
 */
public final class ProtocolConstants {
    public static final Object unset = new ProtocolConstants("unset");

    private final String name;

    private ProtocolConstants(String name) {
        this.name = name;
    }

    public final String toString() {
        return this.name;
    }
}
