package wmt.common.framework;

/**
 * The family of a terminal's product, as set in its protocol settings. The constants are compared by identity.
 */
public final class ProductFamily
{
    public static final ProductFamily TX_ONLY = new ProductFamily("Transmit only");

    private final String name;

    private ProductFamily(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
