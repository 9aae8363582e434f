package unnamed;

/**
 * Checks a host before it is stored as a preference.
 */
public final class HostValidator
{
    private HostValidator()
    {
    }

    /**
     * @throws IllegalArgumentException when the host is null or blank
     */
    public static void validate(String host)
    {
        if (host == null || host.trim().length() == 0)
        {
            throw new IllegalArgumentException("No host given");
        }
    }
}
