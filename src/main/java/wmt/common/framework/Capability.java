package wmt.common.framework;

/**
 * The protection capability of an entity: unprotected (DEFAULT), the root of a protected pair,
 * or one side of that pair (PRIMARY, SECONDARY), whose root is the pair's.
 */
public final class Capability implements FieldGroup {

    public static final Capability DEFAULT = new Capability("Unprotected", null, true);
    static final Capability PROTECTED = new Capability("Protected", null, false);
    public static final Capability PRIMARY = new Capability("Primary", PROTECTED, false);
    public static final Capability SECONDARY = new Capability("Secondary", PROTECTED, false);

    private final String name;
    private final Capability root;
    private final boolean unprotected;

    private Capability(String name, Capability root, boolean unprotected) {
        this.name = name;
        this.root = root;
        this.unprotected = unprotected;
    }

    /** The root of the capability's tree; a root is its own. */
    public final Capability getRoot() {
        return root == null ? this : root;
    }

    public final boolean isUnprotected() {
        return unprotected;
    }

    public final String toString() {
        return name;
    }
}
