/*
 * Requests keyboard focus for the panel given at construction each time it runs.
 */
package unnamed;

final class FocusRequester2 implements Runnable {
    private ActivePanel component;

    FocusRequester2(ConnectionListPanel context, ActivePanel component) {
        this.component = component;
    }

    public final void run() {
        component.requestFocus();
    }
}
