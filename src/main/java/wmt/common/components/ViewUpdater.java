/*
 * Refresh callback for the ReportPanel. When the context source has a value, it points the content
 * panel, the detail panel and the shown report at scopes derived from that ContextId through
 * withFramework. It always makes the content panel visible only while a context is present.
 */
package wmt.common.components;

import portal.publishers.ValueSource2;

import unnamed.Scope;
import unnamed.Refreshable3;

import wmt.common.framework.ContextId;

final class ViewUpdater implements Refreshable3 {
    private ValueSource2 contextSource;
    private Scope scope;
    private ReportPanel panel;

    ViewUpdater(ReportPanel panel, ValueSource2 contextSource, Scope scope) {
        this.panel = panel;
        this.contextSource = contextSource;
        this.scope = scope;
    }

    public final void getSources() {
        if (this.contextSource.hasValue()) {
            ContextId localContextId = (ContextId) this.contextSource.getValue();
            this.panel.contentPanel.setModel(this.scope.withFramework(localContextId));
            this.panel.detailPanel.setScope(this.scope.withFramework(localContextId));
            ReportPanel.showReport(this.panel, this.scope.withFramework(localContextId));
        }
        // This also runs when there is no value: the content panel is hidden but keeps the model
        // it was last given.
        this.panel.contentPanel.setVisible(this.contextSource.hasValue());
    }
}
