package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * A titled, read-only table panel for a short list of named values; the model that fills it is
 * set after construction and uses the column names given here.
 */
public final class SingleColumnTable implements ComponentProvider
{
	public SingleColumnTable(String[] columns, String title)
	{
		this.columns = columns;
		table = new JTable(new DefaultTableModel(columns, 0));
		table.setFocusable(false);
		table.setRowSelectionAllowed(false);
		panel.setBorder(BorderFactory.createTitledBorder(title));
		panel.add(table.getTableHeader(), BorderLayout.NORTH);
		panel.add(table, BorderLayout.CENTER);
	}

	/** the column names given at construction. */
	public final String[] getColumns() { return(columns); }

	public final void setModel(TableModel model) { table.setModel(model); }

	public final JComponent getComponent() { return(panel); }

	private final String[] columns;
	private final JTable table;
	private final JPanel panel = new JPanel(new BorderLayout());
}
