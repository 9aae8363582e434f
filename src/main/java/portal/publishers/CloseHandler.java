/*
 * Refresh callback that clears the editor of the given RadioPublishedScalar each time refresh() is
 * called.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class CloseHandler implements Refreshable2 {
    private RadioPublishedScalar view;

    CloseHandler(RadioPublishedScalar view0) {
        view = view0;
    }

    public final void refresh() {
        view.editor.clear();
    }
}
