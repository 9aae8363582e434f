/*
 * Refreshes the log window with its collected lines under the completed-with-warnings title. If
 * the window is hidden, it also marks the window visible, centres it on its owner, shows it and
 * clears the collected lines.
 */
package unnamed;

final class DialogShowRunnable implements Runnable {
    private LogWindow dialog;

    DialogShowRunnable(LogWindow dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        String title = LocalizedText.operationCompletedWithWarnings.join(new String[0]);
        LogWindow window;
        LogWindow.showLines(window = this.dialog, title, (String[])window.shownLines.toArray(new String[0]));
        // When the window is already visible, the lines are not cleared, so they stay and are
        // shown again on the next run.
        if(!this.dialog.isVisible()) {
            LogWindow shown;
            (shown = this.dialog).markVisible(true);
            shown.setLocationRelativeTo(shown.getOwner());
            shown.setVisible(true);
            shown.shownLines.clear();
            // The hide-warning choice is read after setVisible returns and, when set, is stored as
            // the HIDE_WARNING_DIALOG preference flag.
            if(shown.shouldHideWarning()) {
                wmt.common.app.AppPreferences.setSettingFlag(wmt.common.app.PreferenceKey.HIDE_WARNING_DIALOG, true);
            }
        }

    }
}
