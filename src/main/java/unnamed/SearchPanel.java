package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A search field with its search button; the button is enabled only while the field holds text.
 */
public final class SearchPanel extends JPanel {
    final JTextField textField = new JTextField();
    final JButton button;

    public SearchPanel(String buttonText) {
        super(new BorderLayout(6, 0));
        this.button = new JButton(buttonText);
        this.button.setEnabled(false);
        this.textField.addKeyListener(new SearchFieldKeyListener(this));
        add(this.textField, BorderLayout.CENTER);
        add(this.button, BorderLayout.EAST);
    }
}
