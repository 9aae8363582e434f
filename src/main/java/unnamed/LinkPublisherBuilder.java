package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

/**
 * The link values that the traffic charts and the item list of one port follow, read from the
 * port's row of the scope that the pair names (first the scope, second the port's slot): the
 * port's rate (outputC), the chart scale, the port's speed in Mbps (getOutput), whether the port
 * is enabled and so selectable (enabledSource), whether the port is in use and so listed
 * (visibleSource), and whether its link is up (getResultSource).
 */
public final class LinkPublisherBuilder {

    /** The port's rate. */
    public final ValueSource2 outputC;

    private final ValueSource2 output;

    private final ValueSource2 enabled;

    private final ValueSource2 visible;

    private final ValueSource2 result;

    private LinkPublisherBuilder(final Pair2 pair) {
        final Scope scope = pair.getFirst();
        final EthernetPortBindings port = EthernetPortBindings.create(scope, null, pair.getSecond());
        this.outputC = port.getRate();
        this.output = port.getSpeed();
        this.enabled = port.getEnabled();
        // A port whose mode is 0 is not in use.
        this.visible = EqualityFunction.combinePairChecked(IntHolder.ZERO, port.getPortMode());
        // Link state 1 is up.
        this.result = EqualityFunction.combinePair(IntHolder.ONE, port.getLinkState());
    }

    /**
     * The values of the pair's port for charts of that unit type; the unit type picks the charts'
     * sensor models, the port's values are the same for each.
     */
    public static LinkPublisherBuilder create(final Pair2 pair, final UnitType unitType) {
        return new LinkPublisherBuilder(pair);
    }

    /** The values of the pair's port, for a chart bound to no unit type. */
    public static LinkPublisherBuilder create(final Pair2 pair) {
        return new LinkPublisherBuilder(pair);
    }

    /** The chart scale: the port's speed in Mbps. */
    public final ValueSource2 getOutput() {
        return this.output;
    }

    /** TRUE while the port's link is up. */
    public final ValueSource2 getResultSource() {
        return this.result;
    }

    /** TRUE while the port is enabled. */
    public final ValueSource2 enabledSource() {
        return this.enabled;
    }

    /** TRUE while the port is in use. */
    public final ValueSource2 visibleSource() {
        return this.visible;
    }
}
