package unnamed;

import java.util.List;

import portal.publishers.CombinedTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

final
class SelectionUpdater implements PublisherRunnable
{
    private CombinedTable table;
    private ValueSource2 source;

    SelectionUpdater (final SnmpUserPanel snmpUserPanel, final CombinedTable sourceRow, final ValueSource2 valueSource)
    {
        super();
        table = sourceRow;
        source = valueSource;
    }

    /**
     * Uses only the first row of the source; an empty list throws.
     */
    public final
    void run()
    {
        table.setSelectedIndex (((Integer) ((RowMap) ((List) source.getValue()).get (0)).get (SnmpUserPanel.indexFlag)).intValue());
    }

    public final
    PublishedValue2[] getSources()
    {
        return new PublishedValue2[] { table, source };
    }
}
