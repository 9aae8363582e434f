package unnamed;

/**
 * How a timeline grid draws its header bands: whether the selected range is highlighted at all,
 * and whether the highlight is split between the top and bottom bands.
 */
public interface DisplayOptions
{
    boolean showsHighlight();

    boolean isSplit();
}
