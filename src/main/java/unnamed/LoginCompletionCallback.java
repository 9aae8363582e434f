/*
 * When the login state publisher has a value, starts a LoginWorker for a non-empty value or else
 * just shows the content pane, then disposes the login binding either way. Without a value nothing
 * happens, so a later call can finish the login.
 */
package unnamed;

final class LoginCompletionCallback implements Refreshable3 {
    final GuiManager window;

    LoginCompletionCallback(GuiManager guiManager) {
        this.window = guiManager;
    }

    public final void getSources() {
        if (this.window.loginStatePublisher.hasValue()) {
            if (!StringUtils2.isEmpty((String) this.window.loginStatePublisher.getValue())) {
                new LoginWorker(this.window, (String) this.window.loginStatePublisher.getValue(), new PaneVisibilityTask(this)).start();
            } else {
                this.window.frame.getContentPane().setVisible(true);
            }
            this.window.loginBinding.dispose();
        }
    }
}
