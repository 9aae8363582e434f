/*
 * Menu item that takes its text, icon, enabled state, accelerator and mnemonic from its Action.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ActionMenuItem extends JMenuItem {
    public ActionMenuItem(Action action) {
        this.setAction(action);
    }

    /**
     * Reads the standard Action keys by their string names; a null action clears text, icon,
     * tooltip and accelerator and enables the item. The mnemonic is set only when the action has
     * one, so otherwise the earlier mnemonic stays.
     */
    protected final void configurePropertiesFromAction(Action action) {
        if (action != null) {
            this.setText((String) action.getValue("Name"));
            this.setIcon((Icon) action.getValue("SmallIcon"));
            this.setEnabled(action.isEnabled());
            this.setAccelerator((KeyStroke) action.getValue("AcceleratorKey"));
            Integer value;
            if ((value = (Integer) action.getValue("MnemonicKey")) != null) {
                this.setMnemonic(value.intValue());
            }
        } else {
            this.setText(null);
            this.setIcon(null);
            this.setEnabled(true);
            this.setToolTipText(null);
            this.setAccelerator(null);
        }
    }
}
