package unnamed;

import wmt.common.framework.ContextId;

/**
 * Gives the protection index that a circuit's context stands for: the number of its context.
 */
final class ProtectionIndexes {
    private ProtectionIndexes() {
    }

    /** The protection index of the circuit keyed by the given context. */
    static IntHolder fromCircuitKey(ContextId circuitKey) {
        return new IntHolder(circuitKey.getNumber());
    }
}
