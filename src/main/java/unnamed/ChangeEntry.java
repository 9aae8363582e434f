package unnamed;

import syviza.definition.ObjectDef;

import wmt.common.framework.AddressedTarget;

/**
 * Writes one recorded change into a transaction: a pair of integer objects at one instance, the
 * first holding the index and the second the value's code.
 */
final class ChangeEntry {
    private final Transaction transaction;
    private final AddressedTarget target;
    private final int instance;

    private ChangeEntry(Transaction transaction, AddressedTarget target, int instance) {
        this.transaction = transaction;
        this.target = target;
        this.instance = instance;
    }

    static ChangeEntry create(Transaction transaction, AddressedTarget target, int instance) {
        return new ChangeEntry(transaction, target, instance);
    }

    final void record(ObjectDef first, int index, ObjectDef second, int code) {
        IntegerValue indexValue = new IntegerValue(ContextId.ACTIVE, first, new DottedValue(instance));
        indexValue.setInt(index);
        transaction.addEntry(indexValue);
        IntegerValue codeValue = new IntegerValue(ContextId.ACTIVE, second, new DottedValue(instance));
        codeValue.setInt(code);
        transaction.addEntry(codeValue);
    }
}
