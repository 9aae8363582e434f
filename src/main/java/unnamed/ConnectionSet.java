package unnamed;

/**
 * Compares the connection sizes two contexts have under the same circuit type and qualifier.
 */
final class ConnectionSet
{
    private ConnectionSet()
    {
    }

    /** True when both sizes are there and equal; a missing size matches nothing. */
    static boolean matches(ConnectionSize first, ConnectionSize second)
    {
        return first != null && first.equals(second);
    }
}
