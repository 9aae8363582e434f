package unnamed;

import javax.swing.JMenu;

/**
 * A menu captured while the main menus are built, so items can be added to it later.
 */
public final class MenuHandle {

    private final JMenu menu;

    public MenuHandle(JMenu menu) {
        this.menu = menu;
    }

    public final JMenu getMenu() {
        return menu;
    }
}
