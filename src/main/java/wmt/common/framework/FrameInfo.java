package wmt.common.framework;

/**
 * The frame of a bundle, known by its name.
 */
public final class FrameInfo
{
    private final String name;

    public FrameInfo(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final String toString()
    {
        return name;
    }
}
