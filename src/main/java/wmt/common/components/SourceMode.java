package wmt.common.components;

/**
 * How a clock source view selects its source; a mode is known by its name.
 */
public final class SourceMode {
    private final String name;

    public SourceMode(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
