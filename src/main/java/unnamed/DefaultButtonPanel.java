/*
 * Builds one button, named setDefault and labelled with localized text, that fills the center of a
 * border-layout ManagedPanel. A click goes to a CallbackActionListener that holds this panel and
 * the handler given to the constructor. getPanel hands the panel to callers, and the button is
 * registered with a MnemonicManager that this panel creates and keeps.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;

import wmt.common.gui.views.ManagedPanel;

public final class DefaultButtonPanel {
    /**
     * Creates the panel with its set-default button.
     */
    public DefaultButtonPanel(Refreshable3 componentResetHandler) {
        this.buttonStyler = new MnemonicManager();
        this.panel =
		        new ManagedPanel(new BorderLayout());
        this.defaultButton = new JButton(LocalizedText.setDefaultValues.join(new String[0]));
        this.defaultButton.setName("setDefault");
        this.buttonStyler.bindButton(this.defaultButton, 68);
        this.defaultButton.setToolTipText("");
        this.defaultButton.addActionListener(new CallbackActionListener(this,
                           componentResetHandler));
        this.panel.add(this.defaultButton, "Center");
    }

    /**
     * Returns the panel holding the button.
     */
    public final JComponent getPanel() {
        return this.panel;
    }

    private MnemonicManager buttonStyler;
    private ManagedPanel panel;
    private JButton defaultButton;

}
