package wmt.common.framework;

/**
 * The access that the current key gives to settings: whether the terminal is in master mode,
 * which may edit port, protection and log settings, and whether the key is unrestricted, which
 * may edit every setting.
 */
public final class KeyMask
{
    private final boolean masterMode;

    private final boolean unrestricted;

    public KeyMask(boolean masterMode, boolean unrestricted)
    {
        this.masterMode = masterMode;
        this.unrestricted = unrestricted;
    }

    public final boolean isMasterMode()
    {
        return masterMode;
    }

    public final boolean isUnrestricted()
    {
        return unrestricted;
    }
}
