package wmt.common.framework;

/**
 * The slots that hold a selected kind of component, with the component detected in each slot.
 */
public interface SlotSelection extends ManagedService
{
    PhysicalLocation[] getSlots();

    PhysicalComponent getInstance(PhysicalLocation slot);
}
