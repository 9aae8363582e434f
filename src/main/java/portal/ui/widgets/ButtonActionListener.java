/*
 * Handles clicks on the action panel's button by asking the EditorSpec in the panel's bound source
 * to refresh.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener implements ActionListener {

    private ActionPanel panel;

    ButtonActionListener(ActionPanel panel) {
        this.panel = panel;
    }


    public final void actionPerformed(ActionEvent event) {
        // A click does nothing before bind has stored a source, or while that source is inactive
        // or not ready.
        if (this.panel.publisher != null && this.panel.publisher.isActive() && this.panel.publisher.isReady()) {
            EditorSpec spec = (EditorSpec) this.panel.publisher.getValue();
            spec.refresh();
        }

    }
}
