/*
 * Pairs a port selector with a bound widget as one two-sided row. The selector's panel is the left
 * side, and its selector component, taken out of that panel, is the right side. refresh passes the
 * row to its owner's bindRow.
 */
package portal.config.ethernet.ce;

import javax.swing.JComponent;

import unnamed.Scope;

public final class ConfigRow {
    final Gev3PortSelector model;
    final portal.ui.widgets.BoundWidget view;

    private QosMapMode owner;
    public ConfigRow(QosMapMode x, Gev3PortSelector a, portal.ui.widgets.BoundWidget b) {
        this.owner = x;
        model = a;
        // Taken out here so the left panel no longer shows it and getRightComponent can place it
        // on its own.
        model.getPanel().remove(model.getSelectorComponent());
        view = b;
    }

    public final JComponent getLeftComponent() {
        return model.getPanel();
    }

    public final JComponent getRightComponent() {
        return model.getSelectorComponent();
    }

    public final void refresh(Scope scope, portal.publishers.ValueSource2 source, portal.publishers.ValueSource2 publisher) {
        QosMapMode.bindRow(owner, scope, this, source, publisher);
    }
}
