package wmt.common.framework;

/**
 * A named attribute of an object definition, as the definitions file declares it; attributes
 * are indexed by their id.
 */
public class Attribute {

    private final String id;

    public Attribute(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public String toString() {
        return id;
    }
}
