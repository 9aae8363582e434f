package wmt.common.app;

/**
 * The owner of the host table's lazily resolved addresses (see LazyInetAddress).
 */
public final class AddressResolver {
}
