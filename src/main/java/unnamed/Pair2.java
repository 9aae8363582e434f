package unnamed;

/**
 * A port of a terminal: the scope that reaches the terminal and the slot of the port in it.
 */
public class Pair2 {
    private final Scope scope;
    private final Slot slot;

    public Pair2(Scope scope, Slot slot) {
        this.scope = scope;
        this.slot = slot;
    }

    /** The scope that reaches the terminal. */
    public final Scope getFirst() {
        return scope;
    }

    /** The slot of the port. */
    public final Slot getSecond() {
        return slot;
    }
}
