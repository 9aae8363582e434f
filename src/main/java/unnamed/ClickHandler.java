package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;

/**
 * Link of a LinkedMessagePanel: a click turns the panel's preference off and hides the panel, so
 * the message is not shown again.
 */
final class ClickHandler extends MouseAdapter {
    private LinkedMessagePanel owner;
    private PreferenceKey preferenceKey;

    ClickHandler(LinkedMessagePanel owner, PreferenceKey preferenceKey) {
        this.owner = owner;
        this.preferenceKey = preferenceKey;
    }

    public final void mouseClicked(MouseEvent event) {
        AppPreferences.setSetting(this.preferenceKey, false);
        this.owner.getPanel().setVisible(false);
    }
}
