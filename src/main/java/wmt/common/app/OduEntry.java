package wmt.common.app;

/**
 * A file of a software upgrade that the launcher fetches from the terminal: its path relative
 * to the host and to the user's directory, its length in bytes and its CRC.
 */
public abstract class OduEntry
{
    public abstract String getPath();

    public abstract int getSize();

    public abstract long getChecksum();
}
