package unnamed;

import portal.publishers.ConvertedValue;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * The RWPR values of one slot of a node: its status, its role, whether RWPR is enabled on it and
 * whether it is the node's primary port, whose summary shows the primary and secondary details.
 */
public final class SeriesFactory {

    /** The slot these values belong to. */
    final Slot state;

    private final ValueSource2 combined;

    private final ValueSource2 lastValue;

    private final ValueSource2 forecast;

    private final ValueSource2 showDetails;

    public SeriesFactory(PublisherSource source, HierarchyNode node, Slot slot, ServerPublishers owner) {
        this.state = slot;
        Scope scope = new Scope(source, node);
        DottedValue instance = slot.toKey();
        this.combined = scope.queryWith(MibDefinitions.PORT_STATUS, instance);
        this.lastValue = scope.queryWith(MibDefinitions.PORT_MODE, instance);
        this.forecast = new ConvertedValue(scope.queryWith(MibDefinitions.PORT_ENABLED, instance), new ToggleConverter());
        // The node names its primary port by number; 0 names none.
        this.showDetails = new ConvertedValue(source.resolveQuery(
                ResourceRequest.ofContextPriority(node.getKind(), MibDefinitions.PRIMARY_DEPENDENT, 4000)),
                new BooleanCodec(this));
    }

    /** The RWPR status of the slot. */
    public final ValueSource2 getCombined() {
        return this.combined;
    }

    /** The RWPR role of the slot. */
    public final ValueSource2 getLastValue() {
        return this.lastValue;
    }

    /** True while RWPR is enabled on the slot. */
    public final ValueSource2 getForecast() {
        return this.forecast;
    }

    /** True while the slot is the node's primary port. */
    public final ValueSource2 getShowDetails() {
        return this.showDetails;
    }
}
