package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * Shows the status report of one context below its controls; setScope moves it to the context of
 * the new scope, and the text follows that context's status while it is showing.
 */
public final class ReportView {
    private final JPanel panel = new JPanel(new BorderLayout());

    private final JLabel reportLabel = new JLabel();

    private final ShowingBinder binder = new ShowingBinder();

    public ReportView() {
        panel.setOpaque(false);
        panel.add(reportLabel, BorderLayout.CENTER);
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final void setScope(final Scope scope) {
        final ValueSource2 status = Mapping.forScope(scope).getStatusSource();
        binder.bind(status, panel, new ReportText(reportLabel, status));
    }

    /** Puts the status text in the label, or nothing while it is not known. */
    private static final class ReportText implements Refreshable3 {
        private final JLabel label;

        private final ValueSource2 status;

        ReportText(final JLabel label, final ValueSource2 status) {
            this.label = label;
            this.status = status;
        }

        public final void getSources() {
            label.setText(status.hasValue() ? String.valueOf(status.getValue()) : "");
        }
    }
}
