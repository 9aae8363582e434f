package wmt.common.gui.views;

import portal.publishers.ValueSource2;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.SlotProtectionManager;

/**
 * Shows a PopupMenuBinder's label and spinner while the scope's context is a member of a
 * protection pairing and the context's state source is set; hides them otherwise, and while
 * either source has no value yet.
 */
final class VisibilityUpdater2 implements Refreshable3 {
    private PopupMenuBinder binder;
    private SlotProtectionManager protection;
    private Scope scope;
    private ValueSource2 source;

    VisibilityUpdater2(PopupMenuBinder binder, SlotProtectionManager protection, Scope scope, ValueSource2 source) {
        this.binder = binder;
        this.protection = protection;
        this.scope = scope;
        this.source = source;
    }

    public final void getSources() {
        boolean visible = protection.isEditable() && source.isEditable()
            && protection.getProtectionInfoByChild2(scope.getContext().getCurrent().getContextId()) != null
            && Boolean.TRUE.equals(source.getValue());
        binder.label.setVisible(visible);
        binder.comboBox.setVisible(visible);
    }
}
