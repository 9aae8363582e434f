/*
 * Refresh hook that keeps a menu item in step with a configurable option: the item is enabled only
 * while the option has a value and the GUI is online, and its text offers re-enabling when the
 * option is disabled.
 */
package unnamed;

import javax.swing.JMenuItem;

final class MenuItemUpdater implements Refreshable3
{
    private ConfigurableValue2 model;
    private JMenuItem menuItem;
    
    MenuItemUpdater(final ContextMenuBuilder2 contextMenuBuilder2, final ConfigurableValue2 model, final JMenuItem menuItem) {
        this.model = model;
        this.menuItem = menuItem;
    }
    
    public final void getSources() {
        if (this.model.isAvailable()) {
            this.menuItem.setEnabled(GuiManager.isOnline());
            if (this.model.getValue() == OptionValue.disabled) {
                this.menuItem.setText(LocalizedText.reenableModule.format(new String[0]));
                return;
            }
            this.menuItem.setText(Messages.menuItemText.format(new String[0]));
        }
        else {
            // With no value available, only the enabled state changes; the text stays as it was.
            this.menuItem.setEnabled(false);
        }
    }
}
