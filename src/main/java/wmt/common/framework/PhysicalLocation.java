/*
 * Where a physical component sits: a slot of the terminal, such as slot1, with its kind (the side
 * of the slot: option slot, NCC slot and so on) and its index; and for a unit mounted on another
 * one, such as the ODU of a radio card, that unit's location as its parent. A slot's partner is
 * the ODU location mounted on it. Locations are equal when their addresses are, and sort by
 * address.
 */
package wmt.common.framework;

public final class PhysicalLocation implements Location, Comparable
{
    public static final PhysicalLocation FIRST = new PhysicalLocation(null, ContextId.slot1, ResultCode.SUCCESS, 1);

    public static final PhysicalLocation SECOND = new PhysicalLocation(null, ContextId.slot2, ResultCode.SUCCESS, 2);

    private final PhysicalLocation parent;

    private final ContextId contextId;

    private final ResultCode side;

    private final int index;

    private PhysicalLocation partner;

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

    public final int compareTo(Object other) {
        return getAddress().compareTo(((PhysicalLocation) other).getAddress());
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
