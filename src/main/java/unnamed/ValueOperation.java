package unnamed;

import portal.publishers.OperationScalar;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;
import unnamed.ProtectionInfo;
import wmt.common.framework.ContextSide;

/**
 * ValueOperation looks up the protection info of a node's kind.
 */
public final class ValueOperation implements
                           Operation {

    /**
     * Creates a value source for the given Scope.
     */
    public static ValueSource2 create(Scope scope) {
        return new OperationScalar(

                           new ValueOperation(scope.getContext(),

                           SlotProtectionManager.getInstance(
                           scope)));
    }

    private ValueOperation(HierarchyNode source,
                          SlotProtectionManager context) {
        this.source = source;
        this.context = context;
    }

    /**
     * Inverse is not supported.
     */
    public final void inverse(Object value) {

        // With assertions enabled any inverse call fails; otherwise it does nothing.
        if (!assertionsDisabled)
            throw new AssertionError();
        else {
            return;
        }
    }

    /**
     * Looks up the protection info; for slots without a valid one, falls
     * back to the lookup of the slot's first side.
     */
    public final Object operate() {
        // Throws if the manager has no entry for the kind, since get is called directly.
        ProtectionInfo pi = this.context.getProtectionInfo2(this.source.getKind()).get();

        // The first-side fallback applies only to slots; other kinds return the invalid info
        // unchanged.
        if (!pi.isValid() && this.source.getKind().isSlot()) {
            return this.context.getProtectionInfoByChild2(this.source.getKind().withSide(ContextSide.A)).get();
        }

        return pi;
    }

    public final PublishedValue2[] getOperands() {
        // The only operand is the manager's table, so changes there trigger recomputation.
        return new ValueSource2[]{

		                   new PublishedTable2(this.context)};
    }

    private final HierarchyNode source;
    private final SlotProtectionManager context;
    private static boolean assertionsDisabled =
		        !ValueOperation.class.desiredAssertionStatus();
}
