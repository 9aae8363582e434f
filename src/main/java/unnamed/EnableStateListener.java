package unnamed;

import portal.publishers.CombinedTable;

final
class EnableStateListener
    implements Refreshable3
{
    private CombinedTable table;
    private SnmpUserPanel panel;

    EnableStateListener (final SnmpUserPanel snmpUserPanel, final CombinedTable sourceRow)
    {
        super();
        panel = snmpUserPanel;
        table = sourceRow;
    }

    public final
    void getSources()
    {
        // Apply is enabled only when submission is allowed and the table is below its row limit.
        panel.applyButton.setEnabled (panel.submitter.canSubmit() && table.getRowCount() < table.getMaxRows());
    }
}
