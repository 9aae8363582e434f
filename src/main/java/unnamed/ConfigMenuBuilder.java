package unnamed;

/**
 * The top level menus for a terminal whose configuration cannot be read: only the file, edit and
 * help menus, since every other item needs the terminal's data.
 */
public final class ConfigMenuBuilder implements MainMenuBuilderListener {

    public ConfigMenuBuilder() {
    }

    public final void onMainMenuBuilder(final MainMenuBuilder mainMenuBuilder) {
        mainMenuBuilder.addFileMenu();
        mainMenuBuilder.addEditMenu();
        mainMenuBuilder.addHelpMenu();
        mainMenuBuilder.addDebugMenuIfEnabled();
    }
}
