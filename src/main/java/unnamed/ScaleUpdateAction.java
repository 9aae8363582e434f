/*
 * Refresh action that rescales a TrafficPanel's gauges from a scale publisher: utilization gets
 * scale times 1000, details a tenth of it, e.g. scale 5 gives 5000 and 500.
 */
package unnamed;

final class ScaleUpdateAction implements Refreshable3 {
    private portal.publishers.ValueSource2 source;
    private TrafficPanel owner;

    ScaleUpdateAction(TrafficPanel trafficpanel, portal.publishers.ValueSource2 scale) {
        owner = trafficpanel;
        source = scale;
    }

    public final void getSources() {
        double d = source.hasValue() ? ((IntHolder)source.getValue()).doubleValue() * 1000D : 0.0D;
        owner.rxUtilization.setMaximum(d);
        owner.rxDetails.setMaximum(d / 10D);
        owner.txUtilization.setMaximum(d);
        owner.txDetails.setMaximum(d / 10D);
    }
}
