/*
 * Describes the kinds of terminal and their slot layouts. Four shared instances are built by
 * subclasses when the class loads, and of picks one of them from a resource status and a slot
 * count. Each subclass supplies its slots through createSlots, and getSlots checks them for
 * duplicates, sorts them and keeps the array. The find methods search that sorted array by name,
 * by index and side, or by context id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;
import wmt.common.framework.ResultCode;
import wmt.common.framework.PhysicalLocation;

public abstract class TerminalType {

    public static final TerminalType SHORT_TYPE;
    public static final TerminalType LONG_TYPE;
    public static final TerminalType IDU_TYPE;
    public static final TerminalType IDU_LARGE_TYPE;
    /** The type a layout is built for when the terminal's own type is not known yet. */
    public static final TerminalType DEFAULT;
    private final String name;
    private final String displayName;
    /**
     * Null until the first getSlots call, then reused.
     */
    private PhysicalLocation slots[];
    private int totalSlots;
    private int usedSlots;

    static {
        SHORT_TYPE = new InuEventType();
        LONG_TYPE = new FieldListDefinition();
        IDU_TYPE = new IduMessage();
        IDU_LARGE_TYPE = new IduDescriptor();
        // DEFAULT is the same object as SHORT_TYPE, so identity checks cannot tell the two apart.
        DEFAULT = SHORT_TYPE;
    }

    /**
     * An IDU status with 5 slots gives IDU_LARGE_TYPE, and one with 3 or 4 slots gives IDU_TYPE.
     * For other statuses, 6 to 12 slots give LONG_TYPE and up to 5 give SHORT_TYPE. The count
     * checks are asserts, so without -ea an IDU count of 7 still gives IDU_TYPE and 13 non-IDU
     * slots give LONG_TYPE. A null status throws IllegalArgumentException.
     */
    public static TerminalType of(final ResourceStatus resourcestatus, final int i) {
        if (resourcestatus == null) {
            throw new IllegalArgumentException();
        }
        assert i > 0;
        if (resourcestatus.isIdu()) {
            if (i == 5) {
                return IDU_LARGE_TYPE;
            }
            assert i == 3 || i == 4 : (new StringBuffer()).append("Unknown IDU type (").append(i).append(" slots)").toString();
            return IDU_TYPE;
        }
        if (i > 5) {
            assert i <= 12;
            return LONG_TYPE;
        } else {
            return SHORT_TYPE;
        }
    }

    /**
     * Asserts require positive counts, with the total above the used count. For name X and label
     * Y, the display name is "Y (X)"; 6 total slots and 2 used give 4 free.
     */
    private TerminalType(final String s, final String s1, final EventOID oid, final int i, final int ai, final int j, final byte byte0) {
        ContextValidator.requireNonNull(s, s1);
        assert i > 0 && i > ai;
        assert ai > 0;
        assert j > 0;
        name = s;
        displayName = (new StringBuffer()).append(s1).append(" (").append(s).append(")").toString();
        totalSlots = i;
        usedSlots = ai;
    }

    public final boolean isIdu() {
        // An identity test: only the two IDU constants answer true.
        return this == IDU_TYPE || this == IDU_LARGE_TYPE;
    }

    /** IDU terminals, whose event objects lie under 7.4 instead of 7.3 (see EventOID.makePrefix). */
    public final boolean isExtended() {
        return isIdu();
    }

    /** IDU terminals give their sensors no label of their own. */
    public final boolean isUnlabeled() {
        return isIdu();
    }

    public final String getName() {
        return name;
    }

    /** The type as the information form shows it: its display name. */
    public final String getStatus() {
        return getDisplayName();
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final PhysicalLocation[] getSlots() {
        if (slots == null) {
            final PhysicalLocation an[] = createSlots();
            final List list = new ArrayList();
            for (int i = 0; i < an.length; i++) {
                final PhysicalLocation slot = an[i];
                if (list.contains(slot)) {
                    // A duplicate stops the build before slots is set, so every later call
                    // rebuilds the array and throws again.
                    throw new IllegalArgumentException((new StringBuffer()).append("Slot ").append(slot).append(" is already present!").toString());
                }
                list.add(slot);
            }

            // Sorting needs PhysicalLocation to be Comparable, or ClassCastException is thrown.
            // The result is in sorted order, not in the order createSlots gave.
            Collections.sort(list);
            slots = (PhysicalLocation[]) list.toArray(new PhysicalLocation[list.size()]);
        }
        return slots;
    }

    protected abstract PhysicalLocation[] createSlots();

    public String toString() {
        return (new StringBuffer()).append("TerminalType.").append(name).toString();
    }

    public final int getUsedSlots() {
        return usedSlots;
    }

    public final int getFreeSlots() {
        return totalSlots - usedSlots;
    }

    /**
     * Returns the first match in sorted order, or null when nothing matches; the two finders below
     * throw instead.
     */
    public final PhysicalLocation findSlot(final String name) {
        ContextValidator.requireNonNull(name);
        final PhysicalLocation an[] = getSlots();
        for (int i = 0; i < an.length; i++) {
            final PhysicalLocation slot;
            if ((slot = an[i]).matches(name)) {
                return slot;
            }
        }

        return null;
    }

    public final PhysicalLocation findSlotAt(final ResultCode code, final int i) {
        final PhysicalLocation an[] = getSlots();
        for (int j = 0; j < an.length; j++) {
            final PhysicalLocation slot;
            if ((slot = an[j]).getIndex() == i) {
                // Suppose index 2 is asked for with SUCCESS_ALT. The first slot with index 2 is
                // returned if its side is SUCCESS_ALT; otherwise its partner is returned at once,
                // and that partner may be null. For any other code, the search continues past a
                // side mismatch.
                if (slot.getSide() == code) {
                    return slot;
                }
                if (code == ResultCode.SUCCESS_ALT) {
                    return slot.getPartner();
                }
            }
        }

        throw new IllegalArgumentException((new StringBuffer()).append("Unknown physical location! ").append(this).append(", ").append(code).append(", ").append(i).toString());
    }

    public final PhysicalLocation findSlotByKey(final ContextId kind) {
        final PhysicalLocation an[] = getSlots();
        final int i = an.length;
        for (int j = 0; j < i; j++) {
            final PhysicalLocation slot = an[j];
            // ODU ids are matched against each slot partner's address, and slots with no partner
            // are skipped. All other ids are matched against the slot's own context id.
            if (kind.isOdu()) {
                if (slot.getPartner() != null && kind.equals(ContextId.of(slot.getPartner().getAddress()))) {
                    return slot.getPartner();
                }
            } else if (slot.getContextId().equals(kind)) {
                return slot;
            }
        }

        throw new IllegalArgumentException((new StringBuffer()).append("Unknown physical location! ").append(this).append(", ").append(kind).toString());
    }

    TerminalType(final String s, final String s1, final EventOID oid, final int i, final int ai, final int j) {
        this(s, s1, oid, i, ai, j, (byte) 0);
    }

}
