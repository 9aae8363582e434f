/*
 * Mirrors the source's list of WebEmulatorButton objects as icon labels in the module panel's
 * buttonPanel. items keeps a copy of the last list shown, so getSources rebuilds the labels only
 * when the list has changed. When the source has no value, the panel is cleared once, and later
 * calls return early while items stays empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import wmt.common.framework.WebEmulatorButton;
import wmt.common.gui.utilities.Icons;

final class LabelListUpdater implements Refreshable3 {
    private ModulePanel panel;
    private ValueSource2 source;
    private List items;

    LabelListUpdater(ModulePanel modulePanel, ValueSource2 valueSource) {
        panel = modulePanel;
        source = valueSource;
        items = new ArrayList();
    }

    public final void getSources() {
        if (source.hasValue()) {
            // A list equal to the cached copy means the labels already match, so the rebuild is
            // skipped.
            if (items.equals(source.getValue()))
                return;
            items.clear();
            items.addAll((Collection) source.getValue());
            panel.buttonPanel.removeAll();
            for (WebEmulatorButton button : (List<WebEmulatorButton>) source.getValue()) {
                // Each label shows the button's icon at 0.83333 of its size and takes over the
                // button's tooltip text.
                JLabel label = new JLabel(Icons.scale(0.83333F, button.getIcon()));
                label.setToolTipText(button.getToolTipText());
                panel.buttonPanel.add(label);
            }

        } else {
            // An empty cache means the panel was already cleared.
            if (items.equals(new ArrayList()))
                return;
            items.clear();
            panel.buttonPanel.removeAll();
        }
    }
}
