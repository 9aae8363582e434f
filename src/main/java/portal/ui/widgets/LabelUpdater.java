/*
 * Shows the action panel only when its editor spec is available and required, with the title as
 * label text and the help text as tooltip; in every other case the panel is hidden.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class LabelUpdater implements Refreshable3 {

    LabelUpdater(final ActionPanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void getSources() {
        if (!owner.publisher.isAvailable()) {
            owner.panel.setVisible(false);

        } else if (!((EditorSpec) owner.publisher.getValue()).isRequired()) {
            owner.panel.setVisible(false);

        } else {
            owner.label.setText(((EditorSpec) owner.publisher.getValue()).getTitle());
            owner.label.setToolTipText(
                    ((EditorSpec) owner.publisher.getValue()).getHelpText());

            owner.panel.setVisible(true);

        }
    }

    private ActionPanel owner;
}
