package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.CellEvaluator;
import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.StateValue;
import wmt.common.framework.EventOID;
import wmt.common.framework.EventRef;
import wmt.common.framework.SeverityValue;

/**
 * The radio's event log as the alarm history shows it: one row for each logged event with its
 * number, state, severity, name, time, context, detail and event id, read from the log's table
 * of the scope. It also decodes the event ids the log holds as bytes.
 */
public final class AlarmPublisher
{
    /** The number of the log entry, as an Integer. */
    public static final Column ROW_ID = new NamedColumn("rowId", false);
    /** The number of the log entry as the index column shows it. */
    public static final Column zeroFlag = new NamedColumn("index", false);
    /** Whether the event is raised or cleared, a StateValue. */
    public static final Column titleColumn = new NamedColumn("state", false);
    /** The severity of the event, a SeverityValue. */
    public static final Column timeColumn = new NamedColumn("severity", false);
    /** The context the event was raised in, as text; empty when the log names none. */
    public static final Column stateColumn = new NamedColumn("context", false);
    /** The name of the event. */
    public static final Column nameColumn = new NamedColumn("name", false);
    /** The time of the event, a ZonedDate. */
    public static final Column sourceColumn = new NamedColumn("time", false);
    /** The detail text of the event. */
    public static final Column detailColumn = new NamedColumn("detail", false);
    /** The event id, as an EventRef. */
    public static final Column oidColumn = new NamedColumn("oid", false);
    /** The event id, as an EventRef, for the filters that select events. */
    public static final Column severityColumn = oidColumn;
    /** Whether the event is cleared, as a Boolean. */
    private static final Column clearedKey = new NamedColumn("cleared", false);
    /** The column that shows whether the event is cleared. */
    public static final ColumnDescriptor ackColumn = new EditableTableCell("", clearedKey, false);

    private static final ObjectDef[] LOG_FIELDS = new ObjectDef[] {
        MibDefinitions.eventLogTime, MibDefinitions.eventLogState, MibDefinitions.eventLogSeverity,
        MibDefinitions.eventLogDescription, MibDefinitions.eventLogOid, MibDefinitions.eventLogContext,
        MibDefinitions.eventLogDetail
    };

    private AlarmPublisher()
    {
    }

    /** The event log of the scope, one row for each logged event. */
    public static Table createModel(Scope scope)
    {
        OverrideTable rows = new OverrideTable(scope.queryList(LOG_FIELDS));
        Column[] columns = new Column[] {
            ROW_ID, zeroFlag, titleColumn, timeColumn, stateColumn, nameColumn, sourceColumn, detailColumn,
            oidColumn, clearedKey
        };
        for (int i = 0; i < columns.length; i++)
        {
            rows.putOverride(columns[i], new LogCell(columns[i]));
        }
        return rows;
    }

    /** Holds the number of rows of the table, and a value only while the table has been read. */
    public static ValueSource2 wrap(Table table)
    {
        return new FunctionPublisher(new RowCount(table), table);
    }

    /**
     * The dotted form of an event id that the log holds as bytes: base-128 numbers, the high bit
     * of a byte marking that the number goes on. The key holds the ids' root in the same form; an
     * id that does not start with the root gets it put in front.
     */
    public static String decodeOid(byte[] oid, byte[] key)
    {
        List parts = bytesToNumbers(oid);
        List root = bytesToNumbers(key);
        if (parts.size() < root.size() || !parts.subList(0, root.size()).equals(root))
        {
            List all = new ArrayList(root);
            all.addAll(parts);
            parts = all;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < parts.size(); i++)
        {
            if (i > 0)
            {
                buffer.append('.');
            }
            buffer.append(parts.get(i));
        }
        return buffer.toString();
    }

    /** The bytes as a list of their unsigned values, for a log message. */
    public static List bytesToList(byte[] bytes)
    {
        List list = new ArrayList();
        for (int i = 0; i < bytes.length; i++)
        {
            list.add(new Integer(bytes[i] & 0xff));
        }
        return list;
    }

    private static List bytesToNumbers(byte[] bytes)
    {
        List numbers = new ArrayList();
        long value = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            value = (value << 7) | (bytes[i] & 0x7f);
            if ((bytes[i] & 0x80) == 0)
            {
                numbers.add(new Long(value));
                value = 0;
            }
        }
        return numbers;
    }

    private static byte[] bytesOf(Object value)
    {
        if (value instanceof byte[])
        {
            return (byte[]) value;
        }
        if (value instanceof ByteArrayKey)
        {
            return ((ByteArrayKey) value).getBytes();
        }
        return new byte[0];
    }

    private static int intOf(Object value)
    {
        if (value instanceof IntHolder)
        {
            return ((IntHolder) value).intValue();
        }
        if (value instanceof Number)
        {
            return ((Number) value).intValue();
        }
        return 0;
    }

    private static String textOf(Object value)
    {
        return value == null ? "" : value.toString();
    }

    /** One column of a log row, worked out from the row's log fields. */
    private static final class LogCell implements CellEvaluator
    {
        private final Column column;

        LogCell(Column column)
        {
            this.column = column;
        }

        public final Object evaluate(ValueTable row)
        {
            if (column == ROW_ID || column == zeroFlag)
            {
                int number = ((DottedValue) row.getValue(Table.instanceColumn)).getIntPart(0);
                return column == ROW_ID ? (Object) new Integer(number) : Integer.toString(number);
            }
            if (column == titleColumn)
            {
                return isRaised(row) ? StateValue.RAISED : StateValue.CLEARED;
            }
            if (column == clearedKey)
            {
                return CalendarFormatter.toBoolean(!isRaised(row));
            }
            if (column == timeColumn)
            {
                return SeverityValue.TYPE.lookupOrFallback(intOf(row.getValue(MibDefinitions.eventLogSeverity)));
            }
            if (column == stateColumn)
            {
                return textOf(row.getValue(MibDefinitions.eventLogContext));
            }
            if (column == nameColumn)
            {
                return Publisher.extractLabel(textOf(row.getValue(MibDefinitions.eventLogDescription)));
            }
            if (column == sourceColumn)
            {
                try
                {
                    return Publisher.decodeDateAndTime(bytesOf(row.getValue(MibDefinitions.eventLogTime)));
                }
                catch (RuntimeException e)
                {
                    // an entry whose time cannot be read shows no time
                    return null;
                }
            }
            if (column == detailColumn)
            {
                return textOf(row.getValue(MibDefinitions.eventLogDetail));
            }
            return new EventRef(new EventOID(decodeOid(bytesOf(row.getValue(MibDefinitions.eventLogOid)), new byte[0])));
        }

        /** The log is read only: nothing is written back. */
        public final boolean assign(ValueTable row, Object value)
        {
            return false;
        }

        /** An odd state marks a raised event. */
        private static boolean isRaised(ValueTable row)
        {
            return (intOf(row.getValue(MibDefinitions.eventLogState)) & 0xff) % 2 == 1;
        }
    }

    /** The number of rows of the table. */
    private static final class RowCount implements Evaluator2
    {
        private final Table table;

        RowCount(Table table)
        {
            this.table = table;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            return new Integer(table.getRowCount());
        }
    }
}
