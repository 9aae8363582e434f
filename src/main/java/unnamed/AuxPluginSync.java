/*
 * Copies a slot configuration into the column table and resets every aux row each time run is
 * called. The constructor creates the three publishers, and getSources returns them as one array.
 * run reads row 0 of the row publisher as a CountedSlots and writes each slot's I/O type and event
 * name into the matching column row. It then sets each aux row to STANDARD function and DEFAULT
 * port type.
 */
package unnamed;

import portal.config.auxcard.AuxPluginColumns;
import portal.config.auxcard.AuxTableModel;
import portal.publishers.IndexedSource;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

final class AuxPluginSync
    implements PublisherRunnable
{
    private Table columnPublisher;
    private IndexedSource rowPublisher;
    private AuxPluginColumns auxColumns;
    

    
    public AuxPluginSync(Scope scope)
    {
        CommsPublishers comms = new CommsPublishers(scope);
        columnPublisher = comms.getColumnPublisher();
        rowPublisher = comms.getRowPublisher();
        auxColumns = AuxTableModel.create(scope);
    }
    
    
    public final PublishedValue2[] getSources()
    {
        return new PublishedValue2[] { columnPublisher, rowPublisher, auxColumns };
    }

    
    public final void run()
    {
        if (rowPublisher.getRowCount() > 0)
        {
            // Only row 0 is read, and its value must be a CountedSlots or the cast throws; an
            // empty row publisher skips the copy.
            CountedSlots config = (CountedSlots)rowPublisher.getValue(0);
            
            // slotAt is called once for each column row index, from 0 up to the column table's row
            // count.
            for (int i = 0; i < columnPublisher.getRowCount(); i++)
            {
                AlarmIoType axpc = config.slotAt(i);
                columnPublisher.setValue(i, CommsPublishers.IO_TYPE_KEY, axpc);
                columnPublisher.setValue(i, MibDefinitions.eventName, CommsPublishers.eventNameFor(i, axpc));
            }
        }
        
        if (auxColumns.getRowCount() > 0)
        {
            for (int i = 0; i < auxColumns.getRowCount(); i++)
            {
                auxColumns.setValue(i, auxColumns.function(), NetworkMode.STANDARD);
                auxColumns.setValue(i, auxColumns.portType(), PortType.DEFAULT);
            }
        }
    }
}
