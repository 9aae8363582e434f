package unnamed;

/**
 * Accepts the values of a port list that name a port's function: the enumerated values, such as
 * a port's mode or kind.
 */
final class FunctionPredicate implements ObjectFilter {

    public final boolean applies(Object candidate) {
        return candidate instanceof EnumBase;
    }
}
