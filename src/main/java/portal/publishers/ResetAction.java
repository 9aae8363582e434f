package portal.publishers;

import unnamed.Refreshable3;

/**
 * Refreshes the view's controller on every notification.
 */
final class ResetAction implements Refreshable3 {
    private DataView view;
    
    ResetAction(DataView view1) {
        view = view1;
    }

    public final void getSources() {
        view.controller.refresh();
    }
}
