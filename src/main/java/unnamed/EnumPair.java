/*
 * Holds a fixed pair of object definitions. The subscriber and lock type passed to the constructor
 * are not stored.
 */
package unnamed;

import syviza.definition.ObjectDef;

final class EnumPair {
    private final ObjectDef first_;
    private final ObjectDef second_;

    public EnumPair(AbstractSubscriber subscriberSnapshot,
            LockType lockType, ObjectDef def1, ObjectDef def2) {
        super();
        this.first_ = def1;
        this.second_ = def2;
    }

    public final ObjectDef getFirst() {
        return this.first_;
    }

    public final ObjectDef getSecond() {
        return this.second_;
    }
}
