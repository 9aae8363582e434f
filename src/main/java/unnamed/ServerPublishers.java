/*
 * Gathers the value publishers a node display reads, all built in the constructor and then only
 * handed out. Most come from resource requests for the node's kind, resolved through the
 * PublisherSource, and some are wrapped in converters. Two are derived from others:
 * combinedPublisher from the rate and flag publishers, and allPublisher from the forecasts of six
 * per-slot SeriesFactory objects. Every field is final, and seriesFor and the two visibility
 * getters return objects the other getters already expose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * Holds the publishers requested for a node, with one series factory per slot.
 */
public final class ServerPublishers {

    /**
     * Holds the six slots put in the constructor. It is a HashMap, so values() comes back in hash
     * order, not in the order the slots were put.
     */
    private final Map handlers = new HashMap();

    private final ValueSource2 primaryPublisher;
    private final ValueSource2 allPublisher;
    private final ValueSource2 countPublisher;
    private final ValueSource2 listPublisher;
    private final ValueSource2 ratePublisher;
    private final ValueSource2 flagPublisher;
    private final ValueSource2 alarmPublisher;
    private final ValueSource2 combinedPublisher;
    private final ValueSource2 timePublisher;
    private final ValueSource2 modePublisher;

    public ServerPublishers(PublisherSource ps, HierarchyNode hn) {
        ResourceRequest activeQuery = ResourceRequest.ofContextDefault(hn.getKind(), MibDefinitions.PRIMARY_STATE);
        ResourceRequest activePout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.COUNT_VALUE, 4000);
        ResourceRequest allPout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.LIST_VALUE, 4000);
        ResourceRequest summaryPout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.RATE_VALUE, 4000);
        ResourceRequest diffPout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.FLAG_VALUE, 4000);
        // The variable names do not match what is asked for: timeQuery asks for ALARM_VALUE and
        // feeds alarmPublisher, while timePout asks for TIME_VALUE.
        ResourceRequest timeQuery = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.ALARM_VALUE, 4000);
        ResourceRequest timePout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.TIME_VALUE, 4000);
        // Primary state and mode both pass through a ToggleConverter(true). getDetailsVisibility
        // and getSummaryVisibility return these same two objects.
        this.primaryPublisher = new ConvertedValue(ps.resolveQuery(activeQuery), new ToggleConverter(true));
        // The mode is found through a Scope alias lookup rather than a ResourceRequest.
        Scope modeQuery = new Scope(ps, hn);
        this.modePublisher = new ConvertedValue(modeQuery.queryAlias(MibDefinitions.MODE_ALIAS), new ToggleConverter(true));
        // Count, list and time publishers are used exactly as resolved, with no converter.
        this.countPublisher = ps.resolveQuery(activePout);
        this.listPublisher = ps.resolveQuery(allPout);
        // Rate and flag go through a CountConverter, and alarm goes through a LevelConverter.
        this.ratePublisher = new ConvertedValue(ps.resolveQuery(summaryPout), new CountConverter());
        this.flagPublisher = new ConvertedValue(ps.resolveQuery(diffPout), new CountConverter());
        this.alarmPublisher = new ConvertedValue(ps.resolveQuery(timeQuery), new LevelConverter());
        this.timePublisher = ps.resolveQuery(timePout);
        // This must come after the rate and flag assignments, because it reads those fields, which
        // are still null before them. EqualityPredicate receives this while construction is still
        // under way.
        this.combinedPublisher = new FunctionPublisher(this.ratePublisher, this.flagPublisher, new EqualityPredicate(this));
        // Each factory receives this before allPublisher is set. A factory that calls
        // getAllPublisher from its own constructor would therefore get null.
        this.handlers.put(Slot.PORT_1, new SeriesFactory(ps, hn, Slot.PORT_1, this));
        this.handlers.put(Slot.PORT_2, new SeriesFactory(ps, hn, Slot.PORT_2, this));
        this.handlers.put(Slot.PORT_3, new SeriesFactory(ps, hn, Slot.PORT_3, this));
        this.handlers.put(Slot.PORT_4, new SeriesFactory(ps, hn, Slot.PORT_4, this));
        this.handlers.put(Slot.CHANNEL_1, new SeriesFactory(ps, hn, Slot.CHANNEL_1, this));
        this.handlers.put(Slot.CHANNEL_2, new SeriesFactory(ps, hn, Slot.CHANNEL_2, this));
        // Collects one forecast per factory, so AggregateFunction gets a six-entry array ordered
        // by the HashMap's iteration rather than by slot.
        List series = new ArrayList();
        for (SeriesFactory factory : (Collection<SeriesFactory>) this.handlers.values()) {
            series.add(factory.getForecast());
        }
        this.allPublisher = new FunctionPublisher(
                (ValueSource2[]) series.toArray(new ValueSource2[series.size()]), new AggregateFunction());
    }

    public final ValueSource2 getPrimaryPublisher() {
        return this.primaryPublisher;
    }

    public final ValueSource2 getCountPublisher() {
        return this.countPublisher;
    }

    public final ValueSource2 getListPublisher() {
        return this.listPublisher;
    }

    public final ValueSource2 getRatePublisher() {
        return this.ratePublisher;
    }

    public final ValueSource2 getFlagPublisher() {
        return this.flagPublisher;
    }

    public final ValueSource2 getAlarmPublisher() {
        return this.alarmPublisher;
    }

    public final ValueSource2 getCombinedPublisher() {
        return this.combinedPublisher;
    }

    public final ValueSource2 getTimePublisher() {
        return this.timePublisher;
    }

    /**
     * Returns null for any slot other than the six put in the constructor.
     */
    public final SeriesFactory getHandler(Slot slot) {
        return (SeriesFactory) this.handlers.get(slot);
    }

    public final ValueSource2 getAllPublisher() {
        return this.allPublisher;
    }

    public final ValueSource2 getModePublisher() {
        return this.modePublisher;
    }

    /** The series factory of the slot, as getHandler. */
    public final SeriesFactory seriesFor(Slot slot) {
        return getHandler(slot);
    }

    /** Whether the counters are shown: the node's primary state as a toggle. */
    public final ValueSource2 getDetailsVisibility() {
        return this.primaryPublisher;
    }

    /** Whether the summary is shown: the node's mode as a toggle. */
    public final ValueSource2 getSummaryVisibility() {
        return this.modePublisher;
    }

}
