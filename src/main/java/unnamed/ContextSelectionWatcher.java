package unnamed;

/**
 * Tells the panel's change listeners when the selected context changes.
 */
final class ContextSelectionWatcher implements Refreshable3 {

    private final ConfigPanel3 owner;

    ContextSelectionWatcher(ConfigPanel3 owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.notifyListeners();
    }
}
