package wmt.common.gui.views;

import javax.swing.JComponent;

import portal.ui.widgets.ShowingBinder;

import unnamed.ChartOptions;
import unnamed.ItemSource;
import unnamed.ScrollableTimelinePanel;
import unnamed.TimelineSettings;

/**
 * The link statistics chart of a report: a zoomable, scrollable timeline over the report's items,
 * its side bar naming them, that shows the items' whole range again each time they change. An
 * expanded chart highlights the selected range.
 */
public final class LinkStatsPanel
{
    final ScrollableTimelinePanel _P;
    private final ShowingBinder binder = new ShowingBinder();

    /**
     * The interpolate flag is accepted but not kept: the timeline draws the items as they are.
     */
    public LinkStatsPanel(ItemSource items, ChartOptions options, boolean interpolate)
    {
        _P = new ScrollableTimelinePanel(items, new TimelineSettings(true, true, true, options.isExpanded(), false));
        _P.setSidebarModel(items.getModel());
        // The first range is the items' start and end, as RefreshCallback sets it on each change.
        _P.applyRange(new Interval(items.getStart(), items.getEnd()));
        binder.bind(items, _P, new RefreshCallback(this, items));
    }

    public final ScrollableTimelinePanel getChart()
    {
        return _P;
    }

    /** The chart as a report's chart tab shows it, so the tab can move it to the report's range. */
    public final JComponent getChartPanel()
    {
        return _P;
    }
}
