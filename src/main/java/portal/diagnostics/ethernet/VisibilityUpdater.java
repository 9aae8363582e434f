package portal.diagnostics.ethernet;

import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * This class shows the VC details of the Ethernet page only while the port pair table has rows to
 * show and the port filter does not hide them.
 */
final class VisibilityUpdater implements Refreshable3 {
	private final EthernetDiagnosticsView view;
	private final Table table;
	private final ValueSource2 filter;
	private final VcDetailsPanel details;
	
	/**
	 * Constructor.
	 * @param view -- the view
	 * @param table -- the port pair table
	 * @param filter -- the port filter's source
	 * @param details -- the details panel
	 */
	VisibilityUpdater(EthernetDiagnosticsView view, Table table, ValueSource2 filter, VcDetailsPanel details) {
		this.view = view;
		this.table = table;
		this.filter = filter;
		this.details = details;
	}
	
	/**
	 * Show or hide the details.
	 */
	public final void getSources() {
		final boolean hidden = filter.isEditable() && Boolean.FALSE.equals(filter.getValue());
		details.getComponent().setVisible(!hidden && table.isEditable() && table.getRowCount() > 0);
		view.root.revalidate();
	}
}
