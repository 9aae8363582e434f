/*
 * Refresh callback that, when invoked, asks its ShowingBinder to fire an update through the static
 * ShowingBinder.fireUpdate helper.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class BindingResetAction implements Refreshable3 {
    private ShowingBinder binder;

    BindingResetAction(ShowingBinder binder) {
        super();
        this.binder = binder;
    }

    public void getSources() {
        ShowingBinder.fireUpdate(this.binder);
    }
}
