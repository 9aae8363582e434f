package wmt.common.framework;

/**
 * How a screen shows a protected pair: SPLIT shows each side in a grid of its own, COMBINED
 * shows the pair in one grid.
 */
public final class ViewMode
{
    public static final ViewMode COMBINED = new ViewMode("Combined");
    public static final ViewMode SPLIT = new ViewMode("Split");

    private final String name;

    private ViewMode(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
