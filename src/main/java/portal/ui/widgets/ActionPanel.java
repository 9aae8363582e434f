/*
 * Builds a flow panel holding a caption label and a button, hidden at first. bind stores the value
 * source in a package-visible field, where the button's listener reads it on each click. It also
 * hands the source, the given component and a LabelUpdater to a ShowingBinder.
 */
package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueSource2;

import unnamed.Messages;
import unnamed.PanelFactory;

import wmt.common.gui.utilities.GuiMessages;

public final class ActionPanel implements ComponentProvider {

    final JPanel panel = PanelFactory.createFlowPanel(new Component[0]);

    final JLabel label = new JLabel(GuiMessages.caption.getText());

    private final JButton button = new JButton(Messages.actionButton.join(new String[0]));

    private final ShowingBinder binder = new ShowingBinder();

    ValueSource2 publisher;

    public ActionPanel() {
        this.panel.add(this.label);
        this.panel.add(this.button);
        // The panel starts hidden, and nothing in this class makes it visible.
        this.panel.setVisible(false);
        this.button.addActionListener(new ButtonActionListener(this));
    }


    public final void bind(ValueSource2 source, JComponent component) {
        this.publisher = source;
        this.binder.bind(source, component, new LabelUpdater(this));
    }

    public final JComponent getComponent() {
        return this.panel;
    }
}
