package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;

/**
 * The licence status of the terminal under a header: one line for each context the licence names,
 * saying whether it is licensed. The lines are built again whenever the licence changes while the
 * view is showing.
 */
public final class StatusView {

	private final JPanel view = new JPanel(new BorderLayout());
	private final JPanel lines = new JPanel(new GridLayout(0, 2, 12, 2));
	private final LicenseInfo licenses;

	public StatusView(final Scope scope, final TitledHeader header) {
		licenses = LicenseInfo.create(scope);
		view.add(header, BorderLayout.NORTH);
		view.add(lines, BorderLayout.CENTER);
		view.setName("_licenseStatusView");
		new ShowingBinder().bind(licenses, view, new LinesRefresher());
	}

	/** The component that shows the status. */
	public final JComponent getView() {
		return view;
	}

	/**
	 * Lists each context with its licence state; no context gives the no-licence line.
	 */
	private final class LinesRefresher implements Refreshable3 {
		public final void getSources() {
			lines.removeAll();
			final List contexts = licenses.getContexts();
			if (contexts.isEmpty()) {
				lines.add(new JLabel(LocalizedText.noLicense.format()));
			}
			for (int i = 0; i < contexts.size(); i++) {
				final LicenseInfo.License license = licenses.getLicense((ContextId) contexts.get(i));
				lines.add(new JLabel(license.getContext().getDisplayName()));
				lines.add(new JLabel(license.isLicensed() ? Messages.licensed.format() : LocalizedText.notLicensed.format()));
			}
			lines.revalidate();
			lines.repaint();
		}
	}
}
