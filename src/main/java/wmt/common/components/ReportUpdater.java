package wmt.common.components;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * Keeps the protection controls of a report panel in step with the scope's report: they can be
 * used only while a status is known and no operation is in progress, and the last report is shown
 * as their tool tip.
 */
final class ReportUpdater implements Refreshable3 {
    private final ReportPanel panel;

    private final ValueSource2 reportSource;

    private final ValueSource2 statusSource;

    private final ValueSource2 progressSource;

    ReportUpdater(ReportPanel panel, ValueSource2 reportSource, ValueSource2 statusSource, ValueSource2 progressSource) {
        this.panel = panel;
        this.reportSource = reportSource;
        this.statusSource = statusSource;
        this.progressSource = progressSource;
    }

    public final void getSources() {
        panel.contentPanel.setEnabled(statusSource.hasValue() && !progressSource.hasValue());
        panel.contentPanel.setToolTipText(reportSource.hasValue() ? String.valueOf(reportSource.getValue()) : null);
    }
}
