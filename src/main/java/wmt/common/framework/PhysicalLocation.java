/*
 * Where a physical component sits: a slot of the terminal, such as slot1, with its kind (the side
 * of the slot: option slot, NCC slot and so on) and its index; and for a unit mounted on another
 * one, such as the ODU of a radio card, that unit's location as its parent. A slot's partner is
 * the ODU location mounted on it, and a dual ODU's two halves are sub-locations of that ODU.
 * Locations are equal when their addresses are, and sort by the context ids along their address.
 *
 * The constants are the slots of the terminal types: FIRST to FOURTH are the option slots of the
 * short chassis, FIFTH its side slot and SIXTH its NCC; first to tenth are the option slots of
 * the long chassis, eleventh and twelfth its two side slots and thirteenth its NCC.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

public final class PhysicalLocation implements Location, Comparable, Context
{
    public static final PhysicalLocation FIRST = new PhysicalLocation(null, ContextId.slot1, ResultCode.SUCCESS, 1);

    public static final PhysicalLocation SECOND = new PhysicalLocation(null, ContextId.slot2, ResultCode.SUCCESS, 2);

    public static final PhysicalLocation THIRD = new PhysicalLocation(null, ContextId.slot3, ResultCode.SUCCESS, 3);

    public static final PhysicalLocation FOURTH = new PhysicalLocation(null, ContextId.slot4, ResultCode.SUCCESS, 4);

    public static final PhysicalLocation FIFTH = new PhysicalLocation(null, ContextId.slot5, ResultCode.FAILURE, 5);

    public static final PhysicalLocation SIXTH = new PhysicalLocation(null, ContextId.idu, ResultCode.CODE_C2, 1);

    public static final PhysicalLocation first = FIRST;

    public static final PhysicalLocation second = SECOND;

    public static final PhysicalLocation third = THIRD;

    public static final PhysicalLocation fourth = FOURTH;

    public static final PhysicalLocation fifth = new PhysicalLocation(null, ContextId.slot5, ResultCode.SUCCESS, 5);

    public static final PhysicalLocation sixth = new PhysicalLocation(null, ContextId.slot6, ResultCode.SUCCESS, 6);

    public static final PhysicalLocation seventh = new PhysicalLocation(null, ContextId.slot7, ResultCode.SUCCESS, 7);

    public static final PhysicalLocation eighth = new PhysicalLocation(null, ContextId.slot8, ResultCode.SUCCESS, 8);

    public static final PhysicalLocation ninth = new PhysicalLocation(null, ContextId.slot9, ResultCode.SUCCESS, 9);

    public static final PhysicalLocation tenth = new PhysicalLocation(null, ContextId.slot10, ResultCode.SUCCESS, 10);

    public static final PhysicalLocation eleventh = new PhysicalLocation(null, ContextId.slot11, ResultCode.FAILURE, 11);

    public static final PhysicalLocation twelfth = new PhysicalLocation(null, ContextId.slot12, ResultCode.FAILURE, 12);

    public static final PhysicalLocation thirteenth = SIXTH;

    private final PhysicalLocation parent;

    private final ContextId contextId;

    private final ResultCode side;

    private final int index;

    private PhysicalLocation partner;

    private PhysicalLocation firstHalf;

    private PhysicalLocation secondHalf;

    private PhysicalLocation(PhysicalLocation parent, ContextId contextId, ResultCode side, int index) {
        if (contextId == null)
            throw new NullPointerException();
        this.parent = parent;
        this.contextId = contextId;
        this.side = side;
        this.index = index;
    }

    public final ResultCode getSide() {
        return side;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * The ODU location of an option slot, made on first use; other locations have none.
     */
    public final synchronized PhysicalLocation getPartner() {
        if (partner == null && side == ResultCode.SUCCESS && parent == null)
            partner = new PhysicalLocation(this, ContextId.fromString("odu" + index), ResultCode.SUCCESS_ALT, index);
        return partner;
    }

    /**
     * Same as getPartner: the ODU location that pairs with this slot in a terminal's slot list.
     */
    public final PhysicalLocation paired() {
        return getPartner();
    }

    public final PhysicalLocation pairedSlot() {
        return getPartner();
    }

    /**
     * One half of the dual ODU on this slot (or on this ODU): a location under the ODU whose
     * context is the ODU's with the side a for the first half and b for the second, such as
     * "slot1.odu1b". Made on first use, so each call gives the same location.
     */
    public final PhysicalLocation getSubLocation(OduSlot oduSlot) {
        PhysicalLocation unit = getPartner() != null ? getPartner() : this;
        return unit.half(oduSlot == OduSlot.FIRST);
    }

    private synchronized PhysicalLocation half(boolean isFirst) {
        if (isFirst) {
            if (firstHalf == null)
                firstHalf = new PhysicalLocation(this, contextId.withSide(ContextSide.A), ResultCode.SUCCESS_ALT, index);
            return firstHalf;
        }
        if (secondHalf == null)
            secondHalf = new PhysicalLocation(this, contextId.withSide(ContextSide.B), ResultCode.SUCCESS_ALT, index);
        return secondHalf;
    }

    /**
     * True when the name is this location's name, whatever its case.
     */
    public final boolean matches(String name) {
        return getName().equalsIgnoreCase(name);
    }

    public final ContextId getContextId() {
        return contextId;
    }

    /**
     * The framework slot that the component's models are kept under.
     */
    public final ContextId getFrameworkId() {
        return contextId;
    }

    public final ContextId getKey() {
        return contextId;
    }

    /**
     * The slot's name, such as "idu", "terminal" or "slot1".
     */
    public final String getName() {
        return contextId.getText();
    }

    public final String getKeyText() {
        return contextId.getText();
    }

    /**
     * The names from the outermost location down, joined by dots, such as "slot1.odu1".
     */
    public final String getAddress() {
        return parent == null ? getName() : parent.getAddress() + "." + getName();
    }

    public final String getContextName() {
        return getName();
    }

    public final String asString() {
        return getAddress();
    }

    public final String getId() {
        return getAddress();
    }

    public final String getPath() {
        return getAddress();
    }

    public final boolean isSubLocation() {
        return parent != null;
    }

    /**
     * The location of the unit this one is mounted on, or null for a top-level location.
     */
    public final PhysicalLocation getParent() {
        return parent;
    }

    public final PhysicalLocation getParentLocation() {
        return parent;
    }

    /**
     * The context ids from the outermost location down to this one.
     */
    private List getContextPath() {
        List path = new ArrayList();
        for (PhysicalLocation location = this; location != null; location = location.parent)
            path.add(0, location.contextId);
        return path;
    }

    /**
     * By the context ids along the address, so that slot2 comes before slot10 and each slot comes
     * just before the units mounted on it.
     */
    public final int compareTo(Object other) {
        List mine = getContextPath();
        List theirs = ((PhysicalLocation) other).getContextPath();
        for (int i = 0; i < mine.size() && i < theirs.size(); i++) {
            int result = ((ContextId) mine.get(i)).compareTo(theirs.get(i));
            if (result != 0)
                return result;
        }
        return mine.size() - theirs.size();
    }

    public final boolean equals(Object other) {
        return other instanceof PhysicalLocation && ((PhysicalLocation) other).getAddress().equals(getAddress());
    }

    public final int hashCode() {
        return getAddress().hashCode();
    }

    public final String toString() {
        return getAddress();
    }
}
