package wmt.common.app;

/**
 * One step of an upgrade path: the file that takes the software from one release to another,
 * with its size and CRC. Written as "from,to,size,crc" (see asString); items order by their
 * from and to releases.
 */
final class UpgradeItem extends OduEntry implements Comparable
{
    private VersionNumber from;
    private VersionNumber to;
    private int size = -1;
    private long crc = -1L;

    UpgradeItem(final String text)
    {
        String[] fields = text == null ? new String[0] : text.split(",");
        if (fields.length == 4)
        {
            init(fields[0], fields[1], fields[2], fields[3]);
        }
    }

    UpgradeItem(final String from, final String to, final String size, final String crc)
    {
        init(from, to, size, crc);
    }

    private void init(final String from, final String to, final String size, final String crc)
    {
        if (from == null || to == null || from.trim().length() == 0 || to.trim().length() == 0)
        {
            return;
        }
        try
        {
            this.size = Integer.parseInt(size.trim());
            this.crc = Long.parseLong(crc.trim());
        }
        catch (RuntimeException e)
        {
            return;
        }
        this.from = new VersionNumber(from);
        this.to = new VersionNumber(to);
    }

    /** True when both releases, the size and the CRC were read, and the step goes forward. */
    final boolean isValid()
    {
        return this.from != null && this.size >= 0 && this.crc >= 0L && this.to.isAfter(this.from);
    }

    /** True when this step starts at the given release. */
    final boolean reaches(final VersionNumber release)
    {
        return this.from.equals(release);
    }

    final VersionNumber target()
    {
        return this.to;
    }

    final int size()
    {
        return this.size;
    }

    final String asString()
    {
        return this.from + "," + this.to + "," + this.size + "," + this.crc;
    }

    public final String getPath()
    {
        return this.from + "_" + this.to + ".jar";
    }

    public final int getSize()
    {
        return this.size;
    }

    public final long getChecksum()
    {
        return this.crc;
    }

    public final int compareTo(final Object o)
    {
        UpgradeItem other = (UpgradeItem)o;
        int c = this.from.compareTo(other.from);
        return c != 0 ? c : this.to.compareTo(other.to);
    }

    public final boolean equals(final Object o)
    {
        return o instanceof UpgradeItem && compareTo(o) == 0;
    }

    public final int hashCode()
    {
        return this.from.hashCode() * 31 + this.to.hashCode();
    }

    public final String toString()
    {
        return asString();
    }
}
