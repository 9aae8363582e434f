package unnamed;

import portal.publishers.ValueSource2;

/**
 * Shows a module panel's buttons while its view flag is set.
 */
final class ButtonPanelUpdater implements Refreshable3 {
    private final ModulePanel owner;
    private final ValueSource2 visible;

    ButtonPanelUpdater(ModulePanel owner, ValueSource2 visible) {
        this.owner = owner;
        this.visible = visible;
    }

    public final void getSources() {
        // A source without a value counts as not set.
        boolean show = visible.hasValue() && ((Boolean) visible.getValue()).booleanValue();
        owner.buttonPanel.setVisible(show);
    }
}
