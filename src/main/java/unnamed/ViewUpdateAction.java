package unnamed;

final class ViewUpdateAction implements Refreshable3 {
    private ItemSource view;
    private TrafficPanel owner;

    ViewUpdateAction(TrafficPanel trafficpanel, ItemSource source) {
        owner = trafficpanel;
        view = source;
    }

    public final void getSources() {
        // Shows the view's current items, as the panel did when it was built.
        owner.chart.applyRange(new wmt.common.gui.views.Interval(view.getStart(), view.getEnd()));
    }
}
