package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import wmt.common.framework.Capability;
import wmt.common.framework.ProtectionType;

/**
 * The entries of a protected pair: the entries of the primary member followed by those of the
 * secondary member, each tagged with the capability (PRIMARY or SECONDARY) of the member it
 * came from. It depends on the operands of both members.
 */
final class ProtectedPairOperator implements Operation {
    private final Operation[] members;
    private final Capability[] capabilities;

    ProtectedPairOperator(OperandSource owner, Operation primary, Operation secondary, Capability[] capabilities) {
        this.members = new Operation[] { primary, secondary };
        this.capabilities = capabilities;
    }

    public final Object operate() {
        List result = new ArrayList();
        for (int i = 0; i < members.length; i++) {
            for (Iterator it = ((Collection) members[i].operate()).iterator(); it.hasNext();) {
                result.add(new MemberEntry(capabilities[i], (ProtectionEntry) it.next()));
            }
        }
        return result;
    }

    public final PublishedValue2[] getOperands() {
        List operands = new ArrayList();
        for (int i = 0; i < members.length; i++) {
            PublishedValue2[] memberOperands = members[i].getOperands();
            for (int j = 0; j < memberOperands.length; j++)
                operands.add(memberOperands[j]);
        }
        return (PublishedValue2[]) operands.toArray(new PublishedValue2[operands.size()]);
    }

    /** The entries are not edited, so nothing is written back. */
    public final void inverse(Object edited) {
    }

    /** An entry of one member of the pair, with the member's capability. */
    static final class MemberEntry implements ProtectionEntry {
        private final Capability capability;
        private final ProtectionEntry entry;

        MemberEntry(Capability capability, ProtectionEntry entry) {
            this.capability = capability;
            this.entry = entry;
        }

        public final ProtectionType getType() {
            return entry.getType();
        }

        public final Capability getCapability() {
            return capability;
        }

        public final ProtectionEntry getEntry() {
            return entry;
        }
    }
}
