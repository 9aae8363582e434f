package wmt.common.gui.views;

/**
 * Told when the interval a view shows changes.
 */
public interface IntervalListener
{
    void intervalChanged(Interval interval);
}
