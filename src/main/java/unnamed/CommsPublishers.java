package unnamed;

import portal.publishers.Column;
import portal.publishers.Converter;
import portal.publishers.ConvertingList;
import portal.publishers.IndexedSource;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The alarm I/O publishers of one scope: the column publisher holds a row for each alarm I/O
 * channel (its type under IO_TYPE_KEY and its event name), and the row publisher holds the
 * radio's slot layouts, each read as a CountedSlots.
 */
public final class CommsPublishers
{
    /**
     * The channel's type, read and written through the radio's alarm I/O type.
     */
    public static final Column IO_TYPE_KEY = new NamedColumn("alarm_io_type", true);

    private final OverrideTable columnPublisher;
    private final IndexedSource rowPublisher;

    public CommsPublishers(Scope scope)
    {
        ObjectDef[] fields = new ObjectDef[2];
        fields[0] = MibDefinitions.alarmIoType;
        fields[1] = MibDefinitions.eventName;
        columnPublisher = new OverrideTable(scope.queryList(fields));
        columnPublisher.bind(IO_TYPE_KEY, MibDefinitions.alarmIoType, AlarmIoType.table);
        rowPublisher = new ConvertingList(scope.queryArray(MibDefinitions.alarmIoModes), new SlotsConverter());
    }

    public final Table getColumnPublisher()
    {
        return columnPublisher;
    }

    public final IndexedSource getRowPublisher()
    {
        return rowPublisher;
    }

    /**
     * The event name of a channel: its type and its number, as the alarm I/O screens label it.
     */
    public static String eventNameFor(int channel, AlarmIoType type)
    {
        return SignalRouter.describeChoice(channel, type);
    }

    /**
     * Reads each status list as its counted slots; nothing is converted back.
     */
    static final class SlotsConverter implements Converter
    {
        public final Object transform(Object modelObject)
        {
            return new CountedSlots((ByteArrayKey) modelObject);
        }

        public final Object forward(Object viewObject)
        {
            return null;
        }
    }
}
