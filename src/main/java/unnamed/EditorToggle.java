/*
 * Chooses between the server and settings panels from the second publisher's Boolean when it is
 * available, and falls back to the owner's refreshVisibility otherwise.
 */
package unnamed;

/**
 * Toggle the visibility of the two sub panels.
 */
final class EditorToggle implements Runnable {
    private EdtRunner owner;

    EditorToggle(EdtRunner owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.owner.secondPublisher.isAvailable()) {
            // When the first publisher is also available it receives the negation, so true in the
            // second gives false in the first.
            if (owner.owner.firstPublisher.isAvailable()) {
                owner.owner.firstPublisher.setValue(
                    CalendarFormatter.toBoolean(!((Boolean) owner.owner.secondPublisher.getValue()).booleanValue()));
            }
            // Exactly one panel is shown: true shows settings and hides server.
            owner.owner.serverPanel.getComponent().setVisible(!((Boolean) owner.owner.secondPublisher.getValue()).booleanValue());
            owner.owner.settingsPanel.getComponent().setVisible(((Boolean) owner.owner.secondPublisher.getValue()).booleanValue());
        } else {
            owner.owner.refreshVisibility();
        }
    }
}
