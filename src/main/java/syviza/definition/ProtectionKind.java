package syviza.definition;

/**
 * How a unit is protected: not at all, standing alone, or as the first or second alternate of a
 * protected pair. Values are compared by identity.
 */
public final class ProtectionKind {
    public static final ProtectionKind NONE = new ProtectionKind("None");
    public static final ProtectionKind STANDALONE = new ProtectionKind("Standalone");
    public static final ProtectionKind alternateKind = new ProtectionKind("Alternate");
    public static final ProtectionKind secondAlternateKind = new ProtectionKind("Second Alternate");
    private final String name;

    private ProtectionKind(String name) {
        this.name = name;
    }

    public final String toString() {
        return this.name;
    }
}
