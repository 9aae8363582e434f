/*
 * Keeps an in-memory alarm log: reportEvent turns each reported event into a StatisticEvent, drops
 * repeats by a time-based key, appends the rest to the entry list and notifies listeners. Entries
 * that arrive ACTIVE are also indexed by start index so later events can acknowledge them: kind 1
 * acknowledges the entry its end index points at, kind 2 acknowledges and unindexes one owner's
 * active entries, and kind 3 acknowledges every indexed entry. Context ids inside the subsystem
 * text are replaced with names from the name provider, and this is redone whenever that provider
 * changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.AlarmState;
import wmt.common.framework.AvailabilityModel;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.MonitoringModel;
import wmt.common.framework.NameProvider;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.StatisticEvent;

public final class AlarmLogModel extends MonitoringModel
    implements ListSource, wmt.common.sensormodels.EventReporter
{

    public AlarmLogModel(DataSource modelcontext, AvailabilityModel availabilitymodel, wmt.radiodist.sensormodels.SensorModelListener sensormodellistener, NameProvider nameprovider, MappedRecordModel mappedrecordmodel)
    {
        super(modelcontext);
        entries = new ArrayList();
        keyedEntries = new HashMap();
        entriesByIndex = new HashMap();
        nextIndex = 0;
        // The availability model and name provider must be non-null; the sensor model listener is
        // dereferenced below, so it must be non-null too, while the mapped record model may be
        // null.
        ContextValidator.requireNonNull(availabilitymodel, nameprovider);
        contextNames = nameprovider;
        alarmSource = mappedrecordmodel;
        addServiceDependencies(availabilitymodel);
        addServiceDependencies(nameprovider);
        addServiceDependencies(sensormodellistener);
        if(alarmSource != null)
            addServiceDependencies(alarmSource);
        // Registers this model with the sensor model listener, then starts watching the name
        // provider for changes.
        sensormodellistener.onModelUpdate(this);
        addMonitoredModel(nameprovider);
    }

    protected final void onMonitoredModelChange(wmt.common.framework.ModelEvent m)
    {
        // Only name provider changes matter here; each entry's subsystem text is rebuilt from its
        // kind code so renamed contexts show the new name, and listeners are told once at the end.
        if(m.getSource() == contextNames)
        {
            for(Iterator iterator = entries.iterator(); iterator.hasNext();)
            {
                StatisticEvent statisticevent = (StatisticEvent)iterator.next();
                statisticevent.setSubsystem(replaceContextName(statisticevent.getKindCode()));
            }

            notifyModelChangeListeners();
        }
    }

    private String replaceContextName(String s)
    {
        // Example with s = Alarm Prot01 down and prot01 valid and named Link: i = 6, s2 = prot01,
        // the result is Alarm "Link" [prot01] down, the tail taken from 6 + 6 + 1 = 13.
        String s2;
        if(s == null)
            return null;
        int i = s.indexOf("Prot");
        if(i == -1)
            i = s.indexOf(Messages.contextMarker.format(new String[0]));
        // Leaves s unchanged when no marker is found, fewer than six characters follow it, or
        // those six, trimmed and lowercased, do not form a valid context id.
        if(i == -1 || s.length() - i < 6 || !ContextId.isValid(s2 = s.substring(i, i + 6).trim().toLowerCase()))
            return s;
        String s1;
        if((s1 = contextNames.getName4(ContextId.fromString(s2))) == null)
            s1 = NameProvider.DEFAULT_NAME;
        else
        if(s1.length() == 0)
            s1 = NameProvider.EMPTY_NAME;
        int j = i;
        StringBuffer stringbuffer;
        (stringbuffer = new StringBuffer()).append(s.substring(0, j));
        stringbuffer.append("\"");
        stringbuffer.append(s1);
        stringbuffer.append("\" [");
        stringbuffer.append(s2);
        stringbuffer.append("] ");
        // Skips the id and the one character after it, if there is one.
        stringbuffer.append(s.substring(Math.min(j + s2.length() + 1, s.length())));
        return stringbuffer.toString();
    }

    public final List getEntries()
    {
        return entries;
    }

    public final void reportEvent(AlarmDefinition definition, String s, String s1, boolean flag, String s2, ZonedDate k1, int i, int j, String s3, int l)
    {
        ContextId contextid;
        try
        {
            // A context string that ContextId cannot parse is rethrown with the log index and
            // alarm definition added.
            contextid = ContextId.fromString(s);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            throw new IllegalArgumentException((new StringBuffer()).append("Can't get contextId for event log index: ").append(i).append(", context: ").append(s).append(", alarm definition: ").append(definition).toString());
        }
        assert contextid != null;
        // nextIndex is consumed before the duplicate check, so sequence numbers skip over dropped
        // repeats; without a mapped record model the definition is wrapped in an AlarmView of its
        // own.
        StatisticEvent statisticevent = new StatisticEvent(alarmSource == null ? new AlarmView(definition, null) : alarmSource.lookup(definition), contextid, s1, flag, s2, k1, i, j, replaceContextName(s3), s3, nextIndex++, l);
        assert statisticevent.getValue() != k1 : "AlarmLogEntry should clone the radioDateTime!";
        // A repeat is ignored entirely: not stored, not applied to other entries, and listeners
        // are not notified.
        if(keyedEntries.containsKey(keyFor(statisticevent)))
            return;
        entries.add(statisticevent);
        keyedEntries.put(keyFor(statisticevent), statisticevent);
        StatisticEvent statisticevent3;
        // Only entries that arrive ACTIVE can be acknowledged later; a later entry with the same
        // start index replaces the earlier one in this index.
        if((statisticevent3 = statisticevent).getState() == AlarmState.ACTIVE)
            entriesByIndex.put(new Integer(statisticevent3.getStartIndex()), statisticevent3);
        StatisticEvent statisticevent4;
        if((statisticevent4 = statisticevent).getKind() == 1)
        {
            int k;
            // An end index of -1 means no target; an index with no entry yields null, which
            // acknowledgeIfActive ignores.
            if((k = statisticevent4.getEndIndex()) != -1)
                acknowledgeIfActive((StatisticEvent)entriesByIndex.get(new Integer(k)));
        } else
        if(statisticevent4.getKind() == 2)
            clearEntriesFor(statisticevent4.getOwner());
        else
        if(statisticevent4.getKind() == 3)
            processAll();
        notifyModelChangeListeners();
    }

    // key that identifies an entry that was already logged
    private EntryKey keyFor(StatisticEvent statisticevent)
    {
        // The key is built from start index, event OID, the timestamp down to the second and the
        // zone's raw offset only, so milliseconds and daylight-saving shifts do not enter it.
        Calendar calendar = statisticevent.getValue().toCalendar();
        return new EntryKey(this, statisticevent.getStartIndex(), statisticevent.getEventOID(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.getTimeZone().getRawOffset());
    }

    private void processAll()
    {
        // Acknowledges every indexed entry that is still ACTIVE, iterating over a snapshot of the
        // index values; entries stay in the index.
        ArrayList arraylist = new ArrayList(entriesByIndex.values());
        StatisticEvent statisticevent;
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); acknowledgeIfActive(statisticevent))
            statisticevent = (StatisticEvent)iterator.next();

    }

    private void clearEntriesFor(ContextId contextid)
    {
        // First pass acknowledges this owner's active entries over a snapshot; second pass removes
        // just those from the index, so owner entries that were not ACTIVE stay indexed.
        List list = new ArrayList(entriesByIndex.values());
        List list2 = new ArrayList();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            StatisticEvent statisticevent = (StatisticEvent)iterator.next();
            boolean flag;
            if(statisticevent.getOwner().equals(contextid) && (flag = acknowledgeIfActive(statisticevent)))
                list2.add(statisticevent);
        }

        for(int i = 0; i < list2.size(); i++)
        {
            StatisticEvent statisticevent1 = (StatisticEvent)list2.get(i);
            entriesByIndex.remove(new Integer(statisticevent1.getStartIndex()));
        }

    }

    private static boolean acknowledgeIfActive(StatisticEvent statisticevent)
    {
        // Returns true only when it acknowledged something; null, from an index with no entry,
        // gives false.
        if(statisticevent != null && statisticevent.getState() == AlarmState.ACTIVE)
        {
            statisticevent.acknowledge();
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Every non-duplicate entry in arrival order; getEntries returns this list itself, not a copy.
     */
    private final List entries;
    /**
     * Duplicate-detection keys mapped to their entries; nothing is ever removed from it.
     */
    private Map keyedEntries;
    /**
     * Start index to entry, for entries that were ACTIVE when logged; only clearEntriesFor removes
     * from it.
     */
    private Map entriesByIndex;
    private final NameProvider contextNames;
    /**
     * Sequence number for the next StatisticEvent, starting at 0.
     */
    private int nextIndex;
    private final MappedRecordModel alarmSource;
}
