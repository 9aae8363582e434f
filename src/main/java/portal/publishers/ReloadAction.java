/*
 * Listener that refreshes the controller of the given RadioPublishedScalar on each getSources()
 * call.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ReloadAction implements Refreshable3 {
    private RadioPublishedScalar view;

    ReloadAction(RadioPublishedScalar view0) {
        view = view0;
    }

    public final void getSources() {
        view.controller.refresh();
    }
}
