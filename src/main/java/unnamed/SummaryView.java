package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ContextId;

/**
 * A summary of the terminal's licence under a header: the licence serial number, and how many of
 * the contexts it names are licensed with the capacity they allow together. It is worked out again
 * whenever the licence changes while the summary is showing.
 */
public final class SummaryView {

	private final JPanel component = new JPanel(new BorderLayout());
	private final JLabel serialLabel = new JLabel();
	private final JLabel countLabel = new JLabel();
	private final LicenseInfo licenses;
	private final ValueSource2 serialNumber;

	public SummaryView(final Scope scope, final TitledHeader header) {
		licenses = LicenseInfo.create(scope);
		serialNumber = scope.query(MibDefinitions.licenseSerialNumber);
		final JPanel lines = new JPanel(new GridLayout(0, 1, 0, 2));
		lines.add(serialLabel);
		lines.add(countLabel);
		component.add(header, BorderLayout.NORTH);
		component.add(lines, BorderLayout.CENTER);
		component.setName("_licenseSummaryView");
		new ShowingBinder().bind(new Observable[] { licenses, serialNumber }, component, new SummaryRefresher());
	}

	/** The component that shows the summary. */
	public final JComponent getComponent() {
		return component;
	}

	/**
	 * Counts the licensed contexts, adds up their capacity and shows the serial number once read.
	 */
	private final class SummaryRefresher implements Refreshable3 {
		public final void getSources() {
			final Object serial = serialNumber.isEditable() ? serialNumber.getValue() : null;
			serialLabel.setText(Messages.serialNumberPrefix.format() + " " + (serial == null ? "" : serial.toString()));
			final List contexts = licenses.getContexts();
			int licensed = 0;
			int capacity = 0;
			for (int i = 0; i < contexts.size(); i++) {
				final LicenseInfo.License license = licenses.getLicense((ContextId) contexts.get(i));
				if (license.isLicensed()) {
					licensed++;
					capacity += license.getMaxCapacity();
				}
			}
			countLabel.setText(LocalizedText.licensedContextsSummary.format(new Object[] {
				String.valueOf(licensed), String.valueOf(contexts.size()), String.valueOf(capacity) }));
		}
	}
}
