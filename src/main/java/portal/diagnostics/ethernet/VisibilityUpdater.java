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
	 * @param in1 -- the view
	 * @param in2 -- the port pair table
	 * @param in3 -- the port filter's source
	 * @param in4 -- the details panel
	 */
	VisibilityUpdater(EthernetDiagnosticsView in1, Table in2, ValueSource2 in3, VcDetailsPanel in4) {
		this.view = in1;
		this.table = in2;
		this.filter = in3;
		this.details = in4;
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
