package unnamed;

import javax.swing.JComponent;

import wmt.common.gui.views.Interval;

/**
 * The chart tab of a report: shows the chart panel it is given and, where that panel is a
 * timeline, moves the timeline to each range the report is set to.
 */
final class ChartTab implements ComponentHolder {
    private final JComponent chartPanel;

    ChartTab(JComponent chartPanel) {
        this.chartPanel = chartPanel;
    }

    public final JComponent getComponent() {
        return chartPanel;
    }

    public final void setListener(Interval interval) {
        if (chartPanel instanceof ScrollableTimelinePanel)
            ((ScrollableTimelinePanel) chartPanel).applyRange(interval);
    }
}
