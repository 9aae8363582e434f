/*
 * Keeps any number of plain buttons in step with one source button, copying its text, icon,
 * focusability, mnemonic, name, tooltip, enabled state and action listeners. A property-change
 * listener on the source drives refreshMirrors, which copies the state again into every mirror
 * created so far. Visibility is not part of the copied state and is set explicitly for the source
 * and all mirrors together.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

public final class ButtonMirror {
    private JButton source = new RefreshingButton(this);
    final ArrayList mirrors = new ArrayList();

    public ButtonMirror() {
        super();
        this.source.addPropertyChangeListener(new PropertyRefreshListener(this));
    }

    public final JButton createMirror() {
        JButton button = new JButton();
        copyState(button);
        this.mirrors.add(button);
        return button;
    }

    private void copyState(JButton button) {
        button.setText(this.source.getText());
        button.setIcon(this.source.getIcon());
        button.setFocusable(this.source.isFocusable());
        button.setMnemonic(this.source.getMnemonic());
        button.setName(this.source.getName());
        button.setToolTipText(this.source.getToolTipText());
        button.setEnabled(this.source.isEnabled());
        // Each listener is removed before being added, so repeated refreshes never attach the same
        // listener twice. Listeners that were later removed from the source stay attached to the
        // mirrors.
        ActionListener[] actionListenersArray = this.source.getActionListeners();
        int n = actionListenersArray.length - 1;
        while (n >= 0) {
            ActionListener listener = actionListenersArray[n];
            button.removeActionListener(listener);
            button.addActionListener(listener);
            n--;
        }
    }

    public final JButton getSource() {
        return this.source;
    }

    public final void setMirrorVisible(boolean visible) {
        this.source.setVisible(visible);
        Iterator iter = this.mirrors.iterator();
        while (iter.hasNext()) {
            JButton mirror = (JButton) iter.next();
            mirror.setVisible(visible);
        }
    }

    /**
     * Copies the source's current state into every mirror created so far.
     */
    static void refreshMirrors(ButtonMirror buttonMirror) {
        Iterator iter = buttonMirror.mirrors.iterator();
        while (iter.hasNext()) {
            JButton mirror = (JButton) iter.next();
            buttonMirror.copyState(mirror);
        }
    }
}
