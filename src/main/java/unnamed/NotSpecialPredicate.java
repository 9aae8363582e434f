package unnamed;

/**
 * Keeps the component entries of real units, leaving out the idu and terminal entries.
 */
final class NotSpecialPredicate implements ObjectFilter {

    public final boolean applies(Object candidate) {
        return !((ComponentInfo) candidate).getContextId().isIduOrTerminal();
    }
}
