package unnamed;

final class ViewUpdateAction implements Refreshable3 {
    private ItemSource view;
    private TrafficPanel owner;

    ViewUpdateAction(TrafficPanel trafficpanel, ItemSource source) {
        owner = trafficpanel;
        view = source;
    }

    public final void getSources() {
        // Replaces the chart entry with the view's current title and series.
        owner.chart.setEntry(new wmt.common.gui.views.ChartEntry(view.getTitle(), view.getSeries()));
    }
}
