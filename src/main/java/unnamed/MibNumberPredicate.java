package unnamed;

import syviza.definition.ObjectDef;

/**
 * Accepts the values of a port list that are MIB numbers: an object's definition or an instance
 * in the radio's dotted form.
 */
final class MibNumberPredicate implements ObjectFilter {

    public final boolean applies(Object candidate) {
        return candidate instanceof ObjectDef || candidate instanceof DottedValue;
    }
}
