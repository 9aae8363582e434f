package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.CombinedTable;
import portal.publishers.RowMap;

final
class SelectionActionListener
    implements ActionListener
{
    private CombinedTable table;
    private SnmpUserPanel panel;

    SelectionActionListener (final SnmpUserPanel snmpUserPanel, final CombinedTable sourceRow)
    {
        super();
        panel = snmpUserPanel;
        table = sourceRow;
    }

    public final
    void actionPerformed (final ActionEvent actionEvent)
    {
        final RowMap user;
        // A null return means the editor was cancelled, so no row is added.
        if ((user = PasswordDialog2.showUserEditor (MainFrame.getFrame(), SnmpUserPanel.newUserRow (panel, table))) != null)
        {
            table.addRow (user);
        }
    }
}
