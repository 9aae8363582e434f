package wmt.common.gui.views;

/**
 * Told of an interval of a view that was added, changed or removed.
 */
public interface ViewListener
{
    void handleEvent(Interval interval);
}
