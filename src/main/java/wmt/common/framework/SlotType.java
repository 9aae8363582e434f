package wmt.common.framework;

/**
 * A slot of a terminal's chassis, first to sixth, plain or paired: the paired form of a slot
 * stands for the unit mounted on it, such as the ODU of a radio card in that slot.
 */
public final class SlotType implements Comparable
{
    public static final SlotType firstSlot = new SlotType(1, false);
    public static final SlotType secondSlot = new SlotType(2, false);
    public static final SlotType thirdSlot = new SlotType(3, false);
    public static final SlotType fourthSlot = new SlotType(4, false);
    public static final SlotType fifthSlot = new SlotType(5, false);
    public static final SlotType sixthSlot = new SlotType(6, false);

    private final int index;

    private final boolean paired;

    private SlotType partner;

    private SlotType(int index, boolean paired)
    {
        this.index = index;
        this.paired = paired;
    }

    /** The paired form of this slot, made once; the paired form of a paired slot is itself. */
    public final synchronized SlotType paired()
    {
        if (paired)
            return this;
        if (partner == null)
            partner = new SlotType(index, true);
        return partner;
    }

    public final int getIndex()
    {
        return index;
    }

    public final boolean isPaired()
    {
        return paired;
    }

    /** Slots sort by index, each plain slot before its paired form. */
    public final int compareTo(Object o)
    {
        SlotType other = (SlotType) o;
        if (index != other.index)
            return index - other.index;
        return (paired ? 1 : 0) - (other.paired ? 1 : 0);
    }

    public final String toString()
    {
        return paired ? "slot" + index + "b" : "slot" + index;
    }
}
