package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValuePublisher;
import syviza.definition.MibDefinitions;

/**
 * Holds the publishers requested for a node, with one series factory per slot.
 */
public final class ServerPublishers {

    /**
     * Raw map keyed by Slot; getHandler returns null for any slot not registered below.
     */
    private final Map handlers = new HashMap();

    private final ValuePublisher primaryPublisher;
    private final ValuePublisher allPublisher;
    private final ValuePublisher countPublisher;
    private final ValuePublisher listPublisher;
    private final ValuePublisher ratePublisher;
    private final ValuePublisher flagPublisher;
    private final ValuePublisher alarmPublisher;
    private final ValuePublisher combinedPublisher;
    private final ValuePublisher timePublisher;
    private final ValuePublisher modePublisher;

    public ServerPublishers(PublisherSource ps, HierarchyNode hn) {
        ResourceRequest activeQuery = ResourceRequest.ofContextDefault(hn.getKind(), MibDefinitions.PRIMARY_STATE);
        // All values but the primary state are requested with priority 4000.
        ResourceRequest activePout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.COUNT_VALUE, 4000);
        ResourceRequest allPout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.LIST_VALUE, 4000);
        ResourceRequest summaryPout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.RATE_VALUE, 4000);
        ResourceRequest diffPout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.FLAG_VALUE, 4000);
        ResourceRequest timeQuery = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.ALARM_VALUE, 4000);
        ResourceRequest timePout = ResourceRequest.ofContextPriority(hn.getKind(), MibDefinitions.TIME_VALUE, 4000);
        this.primaryPublisher = new ConvertedValue(ps.resolveQuery(activeQuery), new ToggleConverter(true));
        Scope modeQuery = new Scope(ps, hn);
        this.modePublisher = new ConvertedValue(modeQuery.queryAlias(MibDefinitions.MODE_ALIAS), new ToggleConverter(true));
        this.countPublisher = ps.resolveQuery(activePout);
        this.listPublisher = ps.resolveQuery(allPout);
        this.ratePublisher = new ConvertedValue(ps.resolveQuery(summaryPout), new CountConverter());
        this.flagPublisher = new ConvertedValue(ps.resolveQuery(diffPout), new CountConverter());
        this.alarmPublisher = new ConvertedValue(ps.resolveQuery(timeQuery), new LevelConverter());
        this.timePublisher = ps.resolveQuery(timePout);
        // Derived from the converted rate and flag publishers, so it changes whenever either does.
        this.combinedPublisher = new FunctionPublisher(this.ratePublisher, this.flagPublisher, new EqualityPredicate(this));
        HierarchyNode node = hn;
        PublisherSource source = ps;
        ServerPublishers owner = this;
        owner.handlers.put(Slot.PORT_1, new SeriesFactory(source, node, Slot.PORT_1, owner));
        owner.handlers.put(Slot.PORT_2, new SeriesFactory(source, node, Slot.PORT_2, owner));
        owner.handlers.put(Slot.PORT_3, new SeriesFactory(source, node, Slot.PORT_3, owner));
        owner.handlers.put(Slot.PORT_4, new SeriesFactory(source, node, Slot.PORT_4, owner));
        owner.handlers.put(Slot.CHANNEL_1, new SeriesFactory(source, node, Slot.CHANNEL_1, owner));
        owner.handlers.put(Slot.CHANNEL_2, new SeriesFactory(source, node, Slot.CHANNEL_2, owner));
        // HashMap iteration order is unspecified, so the order of series fed to the aggregate is
        // not fixed; the aggregate function must not depend on it.
        List series = new ArrayList();
        for (SeriesFactory factory : (Collection<SeriesFactory>) this.handlers.values()) {
            series.add(factory.getForecast());
        }
        // Built after all six factories are registered; a factory added later is not included.
        this.allPublisher = new FunctionPublisher(
                (ValuePublisher[]) series.toArray(new ValuePublisher[series.size()]), new AggregateFunction());
    }

    public final ValuePublisher getPrimaryPublisher() {
        return this.primaryPublisher;
    }

    public final ValuePublisher getCountPublisher() {
        return this.countPublisher;
    }

    public final ValuePublisher getListPublisher() {
        return this.listPublisher;
    }

    public final ValuePublisher getRatePublisher() {
        return this.ratePublisher;
    }

    public final ValuePublisher getFlagPublisher() {
        return this.flagPublisher;
    }

    public final ValuePublisher getAlarmPublisher() {
        return this.alarmPublisher;
    }

    public final ValuePublisher getCombinedPublisher() {
        return this.combinedPublisher;
    }

    public final ValuePublisher getTimePublisher() {
        return this.timePublisher;
    }

    public final SeriesFactory getHandler(Slot slot) {
        return (SeriesFactory) this.handlers.get(slot);
    }

    public final ValuePublisher getAllPublisher() {
        return this.allPublisher;
    }

    public final ValuePublisher getModePublisher() {
        return this.modePublisher;
    }

}
