package unnamed;

/**
 * The values the radio reports for its security support (SECURITY_SUPPORT): supported, or the
 * default of no support that is read while the radio reports nothing.
 */
public final class SecuritySupport
{
    public static final IntHolder DEFAULT = new IntHolder(0);
    public static final IntHolder SUPPORTED = new IntHolder(1);

    private SecuritySupport()
    {
    }
}
