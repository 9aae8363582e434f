package unnamed;

/**
 * Gives the addresses of the two terminals of a protected pair; a managed service whose changes
 * its users monitor.
 */
public interface PairProvider extends wmt.common.framework.ManagedService
{
    ItemType getPrimary();

    ItemType getSecondary();
}
