package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

import unnamed.PortDetailsModel;
import unnamed.Refreshable3;

/**
 * This class refreshes a port's detail components from its status, rate and description: the
 * summary and counters are enabled while the port is up, and each component carries the port's
 * description as its tooltip.
 */
final class PortDetailsUpdater implements Refreshable3 {
	private final EthernetDiagnosticsView view;
	private final PortDetailsModel details;
	private final JComponent summary;
	private final JComponent counters;
	private final JComponent chart;
	
	/**
	 * Constructor.
	 * @param view -- the view
	 * @param details -- the port details
	 * @param summary -- the summary component
	 * @param counters -- the counters component
	 * @param chart -- the chart component
	 */
	PortDetailsUpdater(EthernetDiagnosticsView view, PortDetailsModel details, JComponent summary, JComponent counters, JComponent chart) {
		this.view = view;
		this.details = details;
		this.summary = summary;
		this.counters = counters;
		this.chart = chart;
	}
	
	/**
	 * Update the components.
	 */
	public final void getSources() {
		final ValueSource2 status = details.getStatus();
		final boolean up = status.isEditable() && status.getValue() instanceof Number && ((Number)status.getValue()).intValue() != 0;
		final ValueSource2 description = details.getDescription();
		final String text = description.isEditable() && description.getValue() != null ? description.getValue().toString() : null;
		summary.setEnabled(up);
		counters.setEnabled(up);
		summary.setToolTipText(text);
		counters.setToolTipText(text);
		chart.setToolTipText(text);
		chart.repaint();
	}
}
