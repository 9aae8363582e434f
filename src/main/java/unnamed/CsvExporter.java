/*
 * Exports context data as comma-separated text. The constructor picks one of two 17-column sets
 * and resolves a table for the context with those columns. Start attaches a listener, and once the
 * table reports complete the export clears its active flag, notifies the callback and detaches.
 * writeCsv then streams the rows with each value quoted.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import wmt.common.framework.ZonedDate;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;

public final class CsvExporter
{

    public CsvExporter(PublisherSource source, ContextId contextId, boolean valueProtection, Refreshable3 callback)
    {
        this.contextId = contextId;
        this.callback = callback;
        // valueProtection true selects the primary columns and false the secondary ones; the
        // choice holds for this exporter's whole life.
        ObjectDef def[] = valueProtection ? primaryColumns : secondaryColumns;
        activeColumns = def;
        dataSource = source.resolveTable(FieldQuery.create(contextId, def));
        listener = new ExportListener(this);
    }

    final void finishIfComplete()
    {
        // Until the table is complete this does nothing; after that it clears active, calls the
        // callback's getSources and detaches the listener.
        if(dataSource.isComplete())
        {
            active = false;
            callback.getSources();
            dataSource.detach(listener);
        }
    }

    /**
     * Called by the table listener on each change: finishes the export once the table is complete.
     */
    final void updateListener()
    {
        finishIfComplete();
    }

    public final void start()
    {
        // The check right after attaching finishes at once when the table is already complete.
        active = true;
        dataSource.attach(listener);
        finishIfComplete();
    }

    public final void stop()
    {
        active = false;
        dataSource.detach(listener);
    }

    public final boolean isActive()
    {
        return active;
    }

    public final void writeCsv(OutputStream os)
        throws IOException
    {
        // The output opens with the quoted context id on its own line; byte 10 is a newline and
        // byte 44 a comma.
        os.write(quote(contextId));
        os.write(10);
        for(int i = 0; i < dataSource.getRowCount(); i++)
        {
            // The quoted column-name row goes out just before the first data row, so an empty
            // table yields only the context id line.
            if(i == 0)
            {
                for(int j = 0; j < activeColumns.length; j++)
                {
                    os.write(quote(activeColumns[j].getName()));
                    // Every field, the last in a row included, is followed by a comma.
                    os.write(44);
                }

                os.write(10);
            }
            for(int j = 0; j < activeColumns.length; j++)
            {
                Object value = dataSource.getValue(i, activeColumns[j]);
                // Dates become text in their own time zone with the fixed pattern; other values go
                // through toString.
                if(value instanceof ZonedDate)
                {
                    ZonedDate date = (ZonedDate)value;
                    value = LabelFormatter.format(date.getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", date.getTimeZone(), false);
                }
                os.write(quote(value));
                os.write(44);
            }

            os.write(10);
        }

    }

    /**
     * Wraps the value's toString in double quotes and encodes it with the platform default
     * charset, so a null value throws NullPointerException.
     */
    private static byte[] quote(Object value)
    {
        return (String.valueOf('"') + value.toString() + String.valueOf('"')).getBytes();
    }

    /**
     * Both sets hold 17 entries; activeColumns points at one of them and fixes the CSV column
     * order.
     */
    public static final ObjectDef primaryColumns[] = {
        ObjectDefs.PRIMARY_COLUMN_1, ObjectDefs.PRIMARY_COLUMN_2, ObjectDefs.PRIMARY_COLUMN_3, ObjectDefs.PRIMARY_COLUMN_4,
        ObjectDefs.PRIMARY_COLUMN_5, ObjectDefs.PRIMARY_COLUMN_6, ObjectDefs.PRIMARY_COLUMN_7, ObjectDefs.PRIMARY_COLUMN_8,
        ObjectDefs.PRIMARY_COLUMN_9, ObjectDefs.PRIMARY_COLUMN_10, ObjectDefs.PRIMARY_COLUMN_11, ObjectDefs.PRIMARY_COLUMN_12,
        ObjectDefs.PRIMARY_COLUMN_13, ObjectDefs.PRIMARY_COLUMN_14, ObjectDefs.PRIMARY_COLUMN_15, ObjectDefs.PRIMARY_COLUMN_16,
        ObjectDefs.PRIMARY_COLUMN_17
    };
    public static final ObjectDef secondaryColumns[] = {
        ObjectDefs.SECONDARY_COLUMN_1, ObjectDefs.SECONDARY_COLUMN_2, ObjectDefs.SECONDARY_COLUMN_3, ObjectDefs.SECONDARY_COLUMN_4,
        ObjectDefs.SECONDARY_COLUMN_5, ObjectDefs.SECONDARY_COLUMN_6, ObjectDefs.SECONDARY_COLUMN_7, ObjectDefs.SECONDARY_COLUMN_8,
        ObjectDefs.SECONDARY_COLUMN_9, ObjectDefs.SECONDARY_COLUMN_10, ObjectDefs.SECONDARY_COLUMN_11, ObjectDefs.SECONDARY_COLUMN_12,
        ObjectDefs.SECONDARY_COLUMN_13, ObjectDefs.SECONDARY_COLUMN_14, ObjectDefs.SECONDARY_COLUMN_15, ObjectDefs.SECONDARY_COLUMN_16,
        ObjectDefs.SECONDARY_COLUMN_17
    };
    private final ContextId contextId;
    private final Table dataSource;
    private final Refreshable3 listener;
    private final Refreshable3 callback;
    private final ObjectDef activeColumns[];
    private boolean active;
}
