package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * A label that shows a text source while it is showing; its tool tip repeats the text, so a text
 * cut off by the layout can still be read.
 */
public final class StatusLabelView {
    final JLabel label = new JLabel(" ");
    private final ShowingBinder binder = new ShowingBinder();

    public StatusLabelView(ValueSource2 textSource) {
        binder.bind(textSource, label, new LabelUpdater2(this, textSource));
    }

    public final JComponent getComponent() {
        return label;
    }

    private void updateToolTip(String text) {
        // a blank text leaves no tool tip
        label.setToolTipText(text.trim().length() == 0 ? null : text);
    }

    static void updateToolTip(StatusLabelView view, String text) {
        view.updateToolTip(text);
    }
}
