/*
 * Adapts a MacTablePanel to DataView by forwarding only configure, which publishes a new
 * MacAddressFilter to the owner's dispatcher. Every other method is a no-op or returns false or 0.
 */
package portal.diagnostics.ethernet;

import portal.ui.widgets.DataView;

final class ParamWidgetAdapter implements DataView {
    private MacTablePanel owner;

    ParamWidgetAdapter(MacTablePanel macTablePanelDispatcher) {
        this.owner = macTablePanelDispatcher;
    }

    public final boolean isActive() {
        return false;
    }

    public final void refresh() {
    }

    public final void setEditing(boolean flag) {
    }

    public final void configure(FieldKind fieldKind, Object[] values, boolean on) {
        // Each call replaces the filter with one built from the field, values and on flag.
        this.owner.dispatcher.matches(new MacAddressFilter(fieldKind, values, on));
    }

    public final void clear() {
    }

    public final int getIndex() {
        return 0;
    }

    public final int getSize() {
        return 0;
    }
}
