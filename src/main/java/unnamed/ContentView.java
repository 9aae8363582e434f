package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import portal.publishers.Table;
import portal.ui.widgets.ShowingBinder;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The details of the activated licence: one row for each context it covers, with the highest
 * modulation and the capacity it allows and the capacity in use. The rows are read again whenever
 * the terminal's licence details change while the view is showing.
 */
public final class ContentView {
    private static final ObjectDef[] COLUMNS = {
        MibDefinitions.licenseDetailsContextName, MibDefinitions.licenseDetailsMaxModulation,
        MibDefinitions.licenseDetailsMaxCapacity, MibDefinitions.licenseDetailsUsedCapacity
    };

    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final DefaultTableModel model = new ReadOnlyModel();
    private final Table details;

    public ContentView(Scope scope) {
        details = scope.queryList(COLUMNS);
        model.setColumnIdentifiers(new Object[] {
            Messages.contextMarker.format(), Messages.modulationColumnTitle.format(),
            Messages.maxCapacityHeader.format(), LocalizedText.usedCapacity.format()
        });
        JTable table = new JTable(model);
        table.setName("_licenseDetailsTable");
        mainPanel.add(new JScrollPane(table), BorderLayout.CENTER);
        new ShowingBinder().bind(details, mainPanel, new DetailsRefresher());
    }

    public final JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Copies the licence detail rows into the table model.
     */
    private final class DetailsRefresher implements Refreshable3 {
        public final void getSources() {
            model.setRowCount(0);
            for (int row = 0; row < details.getRowCount(); row++) {
                Object[] values = new Object[COLUMNS.length];
                for (int i = 0; i < COLUMNS.length; i++) {
                    values[i] = details.getValue(row, COLUMNS[i]);
                }
                model.addRow(values);
            }
        }
    }

    /**
     * The details are shown, never edited.
     */
    private static final class ReadOnlyModel extends DefaultTableModel {
        public final boolean isCellEditable(int row, int column) {
            return false;
        }
    }
}
