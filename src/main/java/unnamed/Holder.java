package unnamed;

/**
 * Keeps a window's bounds, with the index of the screen they belong to, between sessions.
 */
public interface Holder
{
    RectIndexKey getValue();

    void setValue(RectIndexKey bounds);
}
