package unnamed;

/**
 * Accepts the values of a port list that are I/O numbers: plain numbers, as the radio's
 * IntHolder or as a Java Number.
 */
final class IoNumberPredicate implements ObjectFilter {

    public final boolean applies(Object candidate) {
        return candidate instanceof IntHolder || candidate instanceof Number;
    }
}
