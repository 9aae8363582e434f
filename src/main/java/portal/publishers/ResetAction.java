/*
 * Listener that refreshes the controller of the given RadioPublishedScalar each time getSources()
 * is called.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ResetAction implements Refreshable3 {
    private RadioPublishedScalar view;
    
    ResetAction(RadioPublishedScalar view1) {
        view = view1;
    }

    public final void getSources() {
        view.controller.refresh();
    }
}
