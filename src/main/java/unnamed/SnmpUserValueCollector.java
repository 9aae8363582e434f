package unnamed;

/**
 * Told by the user form whenever one of its values is edited: the edit is pending until applied,
 * so the panel's apply button is enabled.
 */
final class SnmpUserValueCollector implements Refreshable3 {

    private final SnmpUserPanel panel;

    SnmpUserValueCollector(SnmpUserPanel panel) {
        this.panel = panel;
    }

    public final void getSources() {
        panel.applyButton.setEnabled(true);
    }
}
