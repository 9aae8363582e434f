package unnamed;

/**
 * Gives the addresses of the two terminals of a protected pair.
 */
public interface PairProvider
{
    ItemType getPrimary();

    ItemType getSecondary();
}
