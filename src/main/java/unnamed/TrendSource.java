/*
 * Builds timeline periods of trend data for a scope's context and each of its children. One
 * OverrideTable per node, with the context at index 0 and the children after it, reads the chosen
 * parameter set and scales several parameters. A PublishedValue observes the event trigger, the
 * date-range trigger and every source, and is bound to TrendRefreshAction. rebuildRows merges rows
 * from all sources into periods keyed by start time. Each period carries models for each category
 * and protection level, plus event lists filtered to its time span.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.RunOnceTrigger;
import portal.publishers.Scaler;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.components.ComponentGroup;
import wmt.common.components.DateRangeFilter;
import wmt.common.components.DualList;
import wmt.common.components.ExclusionFilter;
import wmt.common.components.ModelType;
import wmt.common.components.NameFilter;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.ProtectionLevel;
import wmt.common.components.SampleHistoryService;
import wmt.common.components.TimelinePeriod;
import wmt.common.framework.ContextId;
import wmt.common.framework.ZonedDate;
import wmt.radiodist.sensormodels.DataSensorModelGroup;
import syviza.definition.ObjectDef;

public final class TrendSource implements PublishedValue2 {
    final OverrideTable[] sources;
    private final ValueSource2 events;
    private final ObjectDef[] parameters;
    private final int intervalMinutes;
    final PublishedValue table;
    final ValueSource2 dateRange;

    public TrendSource(Scope scope, boolean fine) {
        // Fine mode uses the primary columns with 15-minute periods, and coarse mode uses the
        // secondary columns with 1440-minute (one-day) periods.
        this.parameters = fine ? CsvExporter.primaryColumns : CsvExporter.secondaryColumns;
        this.intervalMinutes = fine ? 15 : 1440;
        this.events = RunOnceTrigger.createWithHook(scope.getManager());
        this.dateRange = RunOnceTrigger.createTask(scope.getManager());
        HierarchyNode[] children = scope.getContext().getChildren();
        // One slot per child plus one; index 0 is the context itself, which decides the protection
        // level in buildRows.
        this.sources = new OverrideTable[(children.length + 1)];
        this.sources[0] = createSource(scope.getManager(), scope.getContext().getKind());
        for (int i = 0; i < children.length; i++) {
            this.sources[i + 1] = createSource(scope.getManager(), children[i].getKind());
        }
        // The sources must exist before this line, since they are passed to PublishedValue as
        // observables next to both triggers.
        this.table = new PublishedValue((Observable[]) ArrayJoiner.combine(new Observable[]{this.events, this.dateRange}, new Observable[][]{this.sources}), new TrendRefreshAction(this));
    }

    private OverrideTable createSource(PublisherSource source, ContextId context) {
        TableView source2 = source.resolveTable(FieldQuery.of(context, this.parameters, 60000));
        OverrideTable override = new OverrideTable(source2);
        // Scalers are set by parameter position, so the parameter array must have at least 17
        // entries.
        override.putScaler(this.parameters[9], new Scaler(1.0E14d));
        override.putScaler(this.parameters[11], new Scaler(100.0d));
        override.putScaler(this.parameters[12], new Scaler(100.0d));
        override.putScaler(this.parameters[13], new Scaler(100.0d));
        override.putScaler(this.parameters[14], new Scaler(1.0E14d));
        override.putScaler(this.parameters[15], new Scaler(1.0E14d));
        override.putScaler(this.parameters[16], new Scaler(1.0E14d));
        return override;
    }

    public final List getRows() {
        return (List) this.table.getValue();
    }

    /**
     * Returns a new period the first time a start time is seen. It returns null when the period
     * already exists, with data merged into it, or when the period's end is rejected by the
     * filter. Example: sources 0 and 1 both have a 00:00 row; source 0 creates and returns the
     * period, and source 1 adds FIRST-level data and returns null.
     */
    TimelinePeriod buildRows(int row, Map map, int index, ExclusionFilter filter) {
        // Parameter 0 holds each row's start time, which is also the key of the period map.
        ZonedDate current = (ZonedDate) this.sources[index].getValue(row, this.parameters[0]);
        TimelinePeriod period = (TimelinePeriod) map.get(current);
        boolean exists = period != null;
        Calendar cal = current.toCalendar();
        // The period ends intervalMinutes after its start, for
        // example 00:00 plus 15 gives 00:15.
        cal.add(Calendar.MINUTE, this.intervalMinutes);
        ZonedDate next = new ZonedDate(cal.getTime(), cal.getTimeZone());
        // The filter is checked on the end time; a rejected period is neither created nor updated.
        if (!filter.acceptsPeriod(next)) {
            return null;
        }
        if (period == null) {
            period = new TimelinePeriod(current, next);
            map.put(current, period);
        }
        for (ModelType type : DataSensorModelGroup.categories) {
            ProtectionLevel level;
            // With children, the level follows the source index: 0 combined, 1 first, 2 second,
            // higher none. A context with no children always uses none.
            if (this.sources.length != 1) {
                switch (index) {
                    case 0:
                        level = ProtectionLevel.COMBINED;
                        break;
                    case 1:
                        level = ProtectionLevel.FIRST;
                        break;
                    case 2:
                        level = ProtectionLevel.SECOND;
                        break;
                    default:
                        level = ProtectionLevel.NONE;
                        break;
                }
            } else {
                level = ProtectionLevel.NONE;
            }
            period.addData(new PeriodDataKey(type, level), type.createModel(this.sources[index], row, this.parameters));
        }
        // Only events whose dates fall between the period's start and end are kept, then split
        // into configuration and software groups.
        DateRangeFilter rangeFilter = new DateRangeFilter("dateFilter", current.getDate(), next.getDate());
        List relevantEvents = rangeFilter.filterList((List) this.events.getValue());
        List configEvents = new NameFilter("configEventNameFilter", SampleHistoryService.configEventNames).filterList(relevantEvents);
        List hwSwEvents = new NameFilter("softwareEventNameFilter", SampleHistoryService.softwareEventNames).filterList(relevantEvents);
        period.addData(new PeriodDataKey(ModelType.primaryType, ProtectionLevel.NONE), new ComponentGroup(relevantEvents));
        period.addData(new PeriodDataKey(ModelType.secondaryType, ProtectionLevel.NONE), new DualList(configEvents, hwSwEvents));
        // exists was computed before the put above, so only the first row for a start time returns
        // the period.
        if (exists) {
            return null;
        }
        return period;
    }

    public final boolean isEditable() {
        return this.table.isEditable();
    }

    public final boolean isVisible() {
        return false;
    }

    public final ErrorList getState() {
        return this.table.getState();
    }

    public final void attach(Refreshable3 listener) {
        this.table.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        this.table.detach(listener);
    }

    public final boolean isActive() {
        return false;
    }

    // Rebuilds the period rows from every source once all inputs are available.
    static void rebuildRows(TrendSource source) {
        List list = new ArrayList();
        if (source.table.sourcesReady()) {
            ExclusionFilter filter = (ExclusionFilter) source.dateRange.getValue();
            // The map is shared across all sources, so rows with the same start time merge into
            // one period.
            HashMap map = new HashMap();
            for (int i = 0; i < source.sources.length; i++) {
                for (int row = 0; row < source.sources[i].getRowCount(); row++) {
                    TimelinePeriod period;
                    if ((period = source.buildRows(row, map, i, filter)) != null) {
                        list.add(period);
                    }
                }
            }
            source.table.publish(list);
            return;
        }
        source.table.invalidate();
    }
}
