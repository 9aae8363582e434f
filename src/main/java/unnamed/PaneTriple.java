/*
 * Holds three StringComposer references as package-visible final fields, set once by the
 * constructor and never checked for null.
 */
package unnamed;

public final class PaneTriple {
    final StringComposer first;
    final StringComposer second;
    final StringComposer third;

    public PaneTriple(StringComposer first, StringComposer second, StringComposer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
