package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableCellRenderer;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.TableView;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The terminal's IP interfaces as a table of a network settings page: each interface's code, its
 * address and its net mask, the address and mask editable. The panel shows only while the
 * terminal reports at least one interface.
 */
public final class InterfacePanel {

	private final TableView addresses;
	private final Callback table;
	private final JPanel contentPanel = new JPanel(new BorderLayout());
	private final PublisherRunnable publisher = new RowsVisibility();

	public InterfacePanel(final Scope scope) {
		addresses = scope.queryList(new ObjectDef[] {
				MibDefinitions.ipConfigAdEntInterface, MibDefinitions.ipConfigAdEntAddress, MibDefinitions.ipConfigAdEntNetMask });
		table = new Callback(addresses);
		table.addColumn(new RenderedColumn(Messages.interfaceColumn.format(new String[0]), MibDefinitions.ipConfigAdEntInterface,
				new DefaultTableCellRenderer()));
		table.addColumn(new TableColumnSupport(Messages.ipAddressLabel.format(new String[0]), MibDefinitions.ipConfigAdEntAddress, true,
				ValueMatcher.ALL));
		table.addColumn(new TableColumnSupport(LocalizedText.subnetMask.format(new String[0]), MibDefinitions.ipConfigAdEntNetMask, true,
				ValueMatcher.ANY));
		contentPanel.add(table.getComponent(), BorderLayout.CENTER);
	}

	public final JComponent getContentPanel() {
		return contentPanel;
	}

	public final Callback getTable() {
		return table;
	}

	/** The task that shows the panel while the interface table holds rows. */
	public final PublisherRunnable getPublisher() {
		return publisher;
	}

	/** Shows the panel only while the interface table holds rows; runs when the table changes. */
	private final class RowsVisibility implements PublisherRunnable {

		public final PublishedValue2[] getSources() {
			return new PublishedValue2[] { addresses };
		}

		public final void run() {
			contentPanel.setVisible(addresses.getRowCount() > 0);
		}
	}
}
