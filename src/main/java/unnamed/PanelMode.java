package unnamed;

/**
 * The state a session controller shows for its panel while an activation runs: on, off, or its
 * default state.
 */
public final class PanelMode {
    public static final PanelMode ON = new PanelMode("ON");
    public static final PanelMode OFF = new PanelMode("OFF");
    public static final PanelMode DEFAULT = new PanelMode("DEFAULT");

    private final String name;

    private PanelMode(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
