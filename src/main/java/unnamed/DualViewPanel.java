/*
 * Builds a timeline view from one item source. Two LinkStatsPanel charts are made over the same
 * pool, along with a tab pane holding a chart tab and a sorted list of the pool, and a title bar
 * whose label comes from a calendar formatter. A RangeSynchronizer receives both charts, the tabs
 * and the title bar and becomes the scroll host's content. getComponent stacks the second chart
 * above the scroll host, and reset clears the synchronizer's selection.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.LinkStatsPanel;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.TimeScale;

/**
 * Panel with two synchronized timeline charts, a tabbed report pane and a title bar.
 */
public final class DualViewPanel
{
    private final RangeSynchronizer tableView;
    private final ArrowControlPanel titleBar;
    private final ScrollHost scrollHost = new ScrollHost();

    public DualViewPanel(ItemSource fragmentPool, boolean interpolate)
    {
        // The two panels differ only in their ChartOptions flags and time scale: single-step here
        // and day scale for the second.
        LinkStatsPanel interfacesPanel = new LinkStatsPanel(
                fragmentPool, new ChartOptions(false, true, true, TimeScale.SINGLE_STEP_SCALE),
                interpolate);
        LinkStatsPanel congestionPanel = new LinkStatsPanel(
                fragmentPool, new ChartOptions(true, true, false, TimeScale.DAY_SCALE),
                interpolate);
        this.titleBar = new ArrowControlPanel(Messages.periodTitle.join() + ":");
        this.titleBar.setLabelFormatter(new CalendarFormatter(
                new StartDateReader(), fragmentPool, new SecondsDurationProvider()));
        // This formatter is a separate instance from the title bar's and is given to the tab pane.
        CalendarFormatter timescaleEditor = new CalendarFormatter(
                new StartDateReader(), fragmentPool, new SecondsDurationProvider());
        TabbedReportPane chartTabs = new TabbedReportPane(
                timescaleEditor);
        // The chart tab shows the first panel's chart panel, while that panel's getChart result
        // goes to the synchronizer as the left chart.
        chartTabs.addTab(Messages.chartTab.join(), new ChartTab(interfacesPanel.getChartPanel()));
        chartTabs.addTab(Messages.poolTab.join(),
                new SortedListView(fragmentPool));
        ScrollableTimelinePanel leftChart = interfacesPanel.getChart();
        ScrollableTimelinePanel rightChart = congestionPanel.getChart();
        // Constructor order matters here: the synchronizer needs both charts, the filled tab pane
        // and the title bar before the scroll host can take it.
        this.tableView = new RangeSynchronizer(
                leftChart, rightChart, chartTabs, this.titleBar);
        this.scrollHost.setContent(this.tableView);
    }

    /**
     * @return the panel.
     */
    public final JComponent getComponent()
    {
        // Each call builds a new ManagedPanel, but it reuses the same chart and scroll host
        // instances.
        ManagedPanel panel = new ManagedPanel(new FormLayout());

        // Chart panel on top
        ScrollableTimelinePanel chartPanel = this.tableView.getRightPanel();
        // Only the right chart is added directly. It sits in row 0, spans two columns and fills
        // both ways, while the scroll host below it fills horizontally after a 6-pixel top inset.
        panel.add(chartPanel,
                new GridConstraints(0, 0, (byte) 0).span(2, 1).fillBoth().build());

        // Scroll host beneath
        panel.add(this.scrollHost.getComponent(),
                new GridConstraints(0, 2, (byte) 0).span(2, 1).fillHorizontal()
                        .insets(6, 0, 0, 0).build());

        return panel;
    }

    /**
     * Resets the selection.
     */
    public final void reset()
    {
        this.tableView.resetSelection();
    }
}
