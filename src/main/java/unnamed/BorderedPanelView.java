package unnamed;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;

/**
 * A bordered detail panel that shows six values one under the other, each in a label that follows
 * its source. Binding again replaces the labels, so the panel always shows the sources last
 * given.
 */
public final class BorderedPanelView {
    private final JPanel panel = new JPanel(new GridLayout(0, 1, 0, 2));

    public BorderedPanelView() {
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
            BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        panel.setOpaque(false);
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final void bind(ValueSource2 first, ValueSource2 second, ValueSource2 third, ValueSource2 fourth,
                           ValueSource2 fifth, ValueSource2 sixth) {
        show(new ValueSource2[] { first, second, third, fourth, fifth, sixth });
    }

    /**
     * The same as bind, for the callers that name the six values sources.
     */
    public final void setSources(ValueSource2 first, ValueSource2 second, ValueSource2 third, ValueSource2 fourth,
                                 ValueSource2 fifth, ValueSource2 sixth) {
        show(new ValueSource2[] { first, second, third, fourth, fifth, sixth });
    }

    private void show(ValueSource2[] sources) {
        panel.removeAll();
        for (int i = 0; i < sources.length; i++) {
            panel.add(new LabelWidget(sources[i]).getComponent());
        }
        panel.revalidate();
        panel.repaint();
    }
}
