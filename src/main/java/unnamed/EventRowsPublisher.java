/*
 * Publishes a table with one row per index up to the count source. Each row's single column holds
 * the event categories, or group names, whose events at that index match an event OID in the alarm
 * table. A boolean source chooses between the remote and local descriptors on every lookup. The
 * count, the alarm table and that switch are exposed as child sources, and create wraps an
 * instance in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import wmt.common.framework.EventOID;

public final class EventRowsPublisher implements portal.publishers.RowSource {
    private final portal.publishers.ValueSource2 countPublisher;
    private final SourceDescriptor registryLocal;
    private final portal.publishers.Table table;
    private final portal.publishers.ValueSource2 enabledSource;
    private final SourceDescriptor registryRemote;
    public static final portal.publishers.Column flagOne;
    public static final portal.publishers.Column flagTwo;
    public static final portal.publishers.Column flagThree;
    /**
     * The only column that the produced rows carry.
     */
    private portal.publishers.Column changeFlag;

    private EventRowsPublisher(portal.publishers.ValueSource2 countPublisher, portal.publishers.ValueSource2 enabledSource, portal.publishers.Table table, SourceDescriptor registryLocal,
                                SourceDescriptor registryRemote, portal.publishers.Column changeFlag)
    {
        this.countPublisher = countPublisher;
        this.enabledSource = enabledSource;
        this.table = table;
        this.registryLocal = registryLocal;
        this.registryRemote = registryRemote;
        this.changeFlag = changeFlag;
    }

    public final portal.publishers.Column[] getColumns3()
    {
        return (new portal.publishers.Column[] {
            changeFlag
        });
    }

    public final portal.publishers.Observable[] getChildSources()
    {
        return (new portal.publishers.Observable[] {
            countPublisher, table, enabledSource
        });
    }

    public final List getRows2() {
        ArrayList list = new ArrayList();
        // The count is cast to IntHolder and read again on each pass; a count of 0 gives no rows.
        for(int i = 0; i < ((IntHolder)countPublisher.getValue()).intValue(); i++)
        {
            portal.publishers.ValueMap valueMap;
            (valueMap = new portal.publishers.ValueMap()).put(changeFlag, collectOids(i));
            list.add(new portal.publishers.RowMap(valueMap));
        }

        return list;
    }

    /**
     * Builds the list for index i in two passes. First, for each name-list pair, every category in
     * the pair whose events at i include an alarmed OID is added; if none matched and the registry
     * is enabled, the pair's name is added instead. Second, every registry channel with a matching
     * event is added, so a category can appear twice. Example: pair (N, [c1, c2]) with only c2
     * alarmed gives [c2, ...]; with nothing alarmed and the registry enabled it gives [N, ...].
     */
    private List collectOids(int i)
    {
        ArrayList list = new ArrayList();
        // The alarm OID set is rebuilt for each row.
        Set set = collectEventOids();
        for(Iterator iterator = selectRegistry().getNameList().iterator(); iterator.hasNext();)
        {
            Pair pair = (Pair)iterator.next();
            int unmatched = 1;
            for(Iterator iterator1 = ((List)pair._y).iterator(); iterator1.hasNext();)
            {
                wmt.common.framework.EventCategory channel = (wmt.common.framework.EventCategory)iterator1.next();
                EventOID oids[];
                int k = (oids = selectRegistry().getEventsAt(channel, i)).length;
                for(int j = 0; j < k; j++)
                    if(set.contains(oids[j]))
                    {
                        list.add(channel);
                        unmatched = 0;
                        // break leaves only the OID loop, so the pair's remaining categories are
                        // still checked.
                        break;
                    }

            }

            if(unmatched != 0 && selectRegistry().isEnabled())
                list.add(pair._x);
        }

        wmt.common.framework.EventCategory channels[];
        int channelCount = (channels = selectRegistry().getChannels()).length;
        for(int l = 0; l < channelCount; l++)
        {
            wmt.common.framework.EventCategory channel = channels[l];
            EventOID oids[];
            int oidCount = (oids = selectRegistry().getEventsAt(channel, i)).length;
            for(int k = 0; k < oidCount; k++)
                if(set.contains(oids[k]))
                {
                    list.add(channel);
                    break;
                }

        }

        return list;
    }

    private SourceDescriptor selectRegistry() {
        // True selects the remote descriptor, false the local one.
        if(((Boolean)enabledSource.getValue()).booleanValue())   return registryRemote;
        return registryLocal;
    }

    private Set collectEventOids()
    {
        Set set = new HashSet();
        // Each alarm row's alarm column value is cast to AlarmView to get its OID.
        for(int i = 0; i < table.getRowCount(); i++)   set.add(((AlarmView)table.getValue(i, ActiveAlarmsTable.alarmColumn)).getEventOID());
        return set;
    }

    public final List filterRows(List list)
    {
        return null;
    }

    public final Integer getCount()
    {
        return null;
    }

    public static portal.publishers.Table create(portal.publishers.ValueSource2 countSource, portal.publishers.Table alarms, SourceDescriptor descriptor, portal.publishers.Column column)
    {
        // Both descriptors are the same here, so the switch's value does not change the result.
        return create(countSource, alarms, portal.publishers.ConstantValue.DEFAULT_FLAG, descriptor, descriptor, column);
    }

    public static portal.publishers.Table create(portal.publishers.ValueSource2 countSource, portal.publishers.Table alarms, portal.publishers.ValueSource2 switchSource, SourceDescriptor localDescriptor, SourceDescriptor remoteDescriptor, portal.publishers.Column column)
    {
        return new portal.publishers.CombinedTable(new EventRowsPublisher(countSource, switchSource, alarms, localDescriptor, remoteDescriptor, column));
    }

    static
    {
        // Each shared column is built with false.
        flagOne = new portal.publishers.NamedColumn(false);
        flagTwo = new portal.publishers.NamedColumn(false);
        flagThree = new portal.publishers.NamedColumn(false);
    }
}
