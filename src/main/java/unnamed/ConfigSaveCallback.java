/*
 * When the menu's dispatcher reports ready, adds the ConfSecureManagement item to the stored
 * handle if the menu's boolean setting is on, then flushes the dispatcher; while it is not ready
 * nothing is added or flushed.
 */
package unnamed;

final class ConfigSaveCallback implements Refreshable3 {
    private MainMenuBuilder menuBuilder;
    private MenuHandle handle;
    private ConfigMenu menu;

    ConfigSaveCallback(ConfigMenu menu, MainMenuBuilder menuBuilder, MenuHandle handle) {
        this.menu = menu;
        this.menuBuilder = menuBuilder;
        this.handle = handle;
    }

    public final void getSources() {
        ConfigMenu configMenu;
        if((configMenu = this.menu).dispatcher.isReady()) {
            // The setting must hold a Boolean: a null value throws NullPointerException on
            // unboxing, and any other type throws ClassCastException.
            if(((Boolean)configMenu.settings.getValue()).booleanValue()) {
                this.menuBuilder.addItemToHandle("ConfSecureManagement", true, this.handle);
            }

            this.menu.dispatcher.flush();
        }
    }
}
