package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.ValueSource2;

import unnamed.Messages;

/**
 * This class gives the summary line under the MAC address table: the total count of entries, or,
 * while the filter hides some of them, the count shown of the total, as in "12 of 40".
 */
final class SummaryFunction implements Evaluator2 {
	private final MacTablePanel panel;
	private final Table shown;
	private final TableColumns all;
	
	/**
	 * Constructor.
	 * @param panel -- the panel
	 * @param shown -- the table as filtered
	 * @param all -- the whole table
	 */
	SummaryFunction(MacTablePanel panel, Table shown, TableColumns all) {
		this.panel = panel;
		this.shown = shown;
		this.all = all;
	}
	
	public final Object evaluate(ValueSource2[] sources) {
		final int total = all.getRowCount();
		final int count = shown.getRowCount();
		if(count != total) {
			return new StringBuffer().append(count).append(" ").append(Messages.showingLabel.format(new String[0])).append(" ").append(total).toString();
		}
		return new StringBuffer().append(Messages.totalLabel.format(new String[0])).append(" ").append(total).toString();
	}
}
