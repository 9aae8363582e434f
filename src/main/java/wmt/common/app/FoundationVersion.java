/*
 * Represents the known foundation versions, "1" and "2", as shared instances created only by the
 * static block; fromString returns the matching instance, returns null for any other name, and
 * throws NullPointerException on null. Equality is identity, which holds because each name maps to
 * a single instance, and ordering compares the names as integers, so VERSION_1 sorts before
 * VERSION_2.
 */
package wmt.common.app;

public final class FoundationVersion implements Comparable
{
    private final String name;
    public final static FoundationVersion VERSION_1;
    private static FoundationVersion VERSION_2;
    private static FoundationVersion[] VERSIONS;

    static
    {
        VERSION_1 = new FoundationVersion("1");
        VERSION_2 = new FoundationVersion("2");
        VERSIONS = new FoundationVersion[]
        {
            FoundationVersion.VERSION_1,
            FoundationVersion.VERSION_2
        };
    }

    private FoundationVersion(final String name)
    {
        super();
        this.name = name;
    }

    public final String toString()
    {
        return this.name;
    }

    public final boolean equals(final Object other)
    {
        return super.equals(other);
    }

    public static FoundationVersion fromString(final String string)
    {
        for (int i = 0; i < FoundationVersion.VERSIONS.length; ++i)
        {
            if (string.equals(FoundationVersion.VERSIONS[i].toString()))
            {
                return FoundationVersion.VERSIONS[i];
            }
        }
        return null;
    }
    
    public final int compareTo(final Object accepted)
    {
        return new Integer(this.name).compareTo(new Integer(((FoundationVersion)accepted).name));
    }
}
