package unnamed;

import java.awt.BorderLayout;

import javax.swing.JTable;

import portal.publishers.ValueSource2;

/**
 * Brings a panel up to date when the value it follows changes. For the circuit search panel, the
 * results table selects the row of the circuit named by the panel's list value, or none. For the
 * radio choice panel, the radios are shown while the panel's value is there; while it is not, the
 * out-of-date hint is shown instead.
 */
final class ResultsRefresher implements Refreshable3 {
    private final FilterPanel filter;
    private final RadioChoicePanel choice;
    private final ValueSource2 value;

    ResultsRefresher(FilterPanel filter) {
        this.filter = filter;
        this.choice = null;
        this.value = null;
    }

    ResultsRefresher(RadioChoicePanel choice, ValueSource2 value, Scope context) {
        this.filter = null;
        this.choice = choice;
        this.value = value;
    }

    public final void getSources() {
        if (filter != null) {
            selectNamedRow();
        } else {
            showChoice();
        }
    }

    private void selectNamedRow() {
        JTable table = filter.table.getTable();
        Object name = filter.listValue.getValue();
        for (int row = 0; row < table.getRowCount(); row++) {
            if (name != null && name.toString().length() > 0 && name.toString().equals(String.valueOf(table.getValueAt(row, 0)))) {
                if (table.getSelectedRow() != row)
                    table.getSelectionModel().setSelectionInterval(row, row);
                return;
            }
        }
        table.clearSelection();
    }

    private void showChoice() {
        boolean present = value.hasValue();
        choice.panel.removeAll();
        choice.panel.add(choice.hintLabel, BorderLayout.NORTH);
        if (present)
            choice.panel.add(choice.contentPanel, BorderLayout.CENTER);
        choice.hintLabel.setVisible(!present);
        choice.panel.revalidate();
        choice.panel.repaint();
    }
}
