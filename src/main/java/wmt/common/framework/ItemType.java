package wmt.common.framework;

/**
 * A kind of item that a TypeEntry offers for choice: it has a name, and describes a pairing of the
 * own item with a partner under this kind.
 */
public interface ItemType
{
    String getName();

    String describe(String partner, String own);
}
