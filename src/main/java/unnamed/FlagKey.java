package unnamed;

/**
 * The key of a flag kept as a setting of a context. Keys compare by identity, so each instance
 * names a flag of its own.
 */
final class FlagKey extends ScopeKey
{
    public final String toString()
    {
        return "FlagKey@" + Integer.toHexString(System.identityHashCode(this));
    }
}
