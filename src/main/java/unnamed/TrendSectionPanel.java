package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * One section of the trend view: collapsed to its title while its source has no periods, and
 * expanded to the table of the periods, with a status line, once they are there.
 */
final class TrendSectionPanel {
  final JPanel panel = new JPanel(new BorderLayout());
  final JComponent collapsedComponent;
  final JComponent expandedComponent;
  final JLabel statusLabel = new JLabel();
  final PeriodRows rows = new PeriodRows();
  private final SectionToggleAction toggle;

  TrendSectionPanel(String title, TrendSource source) {
    this.collapsedComponent = new JLabel(title);
    this.expandedComponent = new JScrollPane(new JTable(rows));
    this.panel.add(statusLabel, BorderLayout.SOUTH);
    this.toggle = new SectionToggleAction(this, source);
    source.attach(new RefreshAction4(this));
    refresh();
  }

  /** Shows the section as its source now stands. */
  final void refresh() {
    toggle.getSources();
    statusLabel.setText(String.valueOf(rows.getRowCount()));
    panel.revalidate();
    panel.repaint();
  }

  final JPanel getPanel() {
    return panel;
  }

  /** The periods shown in the expanded section, one a row. */
  static final class PeriodRows extends AbstractTableModel {
    private List rows = new ArrayList();

    final void setRows(List list) {
      rows = new ArrayList(list);
      fireTableDataChanged();
    }

    public final int getRowCount() {
      return rows.size();
    }

    public final int getColumnCount() {
      return 1;
    }

    public final Object getValueAt(int row, int column) {
      return rows.get(row);
    }
  }
}
