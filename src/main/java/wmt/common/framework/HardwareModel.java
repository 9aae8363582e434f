package wmt.common.framework;

/**
 * The hardware of a terminal at a location: its physical components, the component at each
 * physical location, and whether the card at a location is disabled.
 */
public interface HardwareModel extends Locatable
{
    PhysicalComponent[] getComponents();

    PhysicalComponent getComponentAt(PhysicalLocation location);

    boolean isDisabled(PhysicalLocation location);
}
