package wmt.common.framework;

/**
 * The slots that hold a selected kind of component, with the instance number of the component
 * in each slot.
 */
public interface SlotSelection extends ManagedService
{
    PhysicalLocation[] getSlots();

    int getInstance(PhysicalLocation slot);
}
