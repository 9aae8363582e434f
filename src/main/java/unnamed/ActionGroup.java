package unnamed;

/**
 * A named group of actions; its name is the title under which its members are shown.
 */
public final class ActionGroup {
    private final String name;

    public ActionGroup(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
