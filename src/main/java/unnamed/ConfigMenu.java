/*
 * Fills the main menu bar when the builder calls back, in the order File, Edit, Installation,
 * Configuration, Diagnostics, Help and an optional debug menu. Some items depend on the
 * unitProtection flag, on whether crypto is disabled and on the user level. Once the Configuration
 * items are added, the settings source is bound to a save callback together with that menu.
 */
package unnamed;

import wmt.common.app.UserInfo;

/**
 * A top level menu.
 */
public final class ConfigMenu implements MainMenuBuilderListener {

    /**
     * Decides whether the unit protection item appears in the Configuration menu.
     */
    private final boolean unitProtection;

    /**
     * Taken as the first match of the channel's query for configMenuSetting, and bound in
     * onMainMenuBuilder.
     */
    final portal.publishers.ValueSource2 settings;

    final portal.ui.widgets.ShowingBinder dispatcher = new portal.ui.widgets.ShowingBinder();

    public ConfigMenu(final ResourceState settings, final boolean unitProtection,
            final Scope channel) {
        this.settings = channel.queryFirst(syviza.definition.MibDefinitions.configMenuSetting);
        this.unitProtection = unitProtection;
    }

    public final void onMainMenuBuilder(final MainMenuBuilder mainMenuBuilder) {
        mainMenuBuilder.addFileMenu();
        mainMenuBuilder.addEditMenu();
        mainMenuBuilder.addMenu(Messages.installationMenu.format(new String[0]), 'I');
        mainMenuBuilder.addItem("InstLicensing");
        mainMenuBuilder.addItem("AsBuiltReport");
        mainMenuBuilder.addMenu(Messages.configurationMenu.format(new String[0]), 'C');
        mainMenuBuilder.addItem("ConfEditInformation");
        mainMenuBuilder.addItem("ConfEditPlugins");
        // The crypto plugins item is added only when crypto is not disabled for the current user.
        if (!UserInfo.getInstance().isCryptoDisabled()) {
            mainMenuBuilder.addItem("ConfEditCryptoPlugins");
        }
        if (this.unitProtection) {
            mainMenuBuilder.addItem("ConfEditUnitProtection");
        }
        mainMenuBuilder.addItem("ConfEditCircuits");
        mainMenuBuilder.addItem("ConfEditNetworking");
        // User level 2 gets no alarm actions item.
        if (UserInfo.getInstance().getUserLevel() != 2) {
            mainMenuBuilder.addItem("ConfAlarmActions");
        }
        mainMenuBuilder.addItem("ConfEditTime");
        mainMenuBuilder.addItemWithSeparator("ConfSoftwareManagement", true);
        // Taken here while Configuration is still the current menu, before addNamedMenu below
        // switches to Diagnostics, so the callback receives the Configuration menu.
        final MenuHandle currentMenu = mainMenuBuilder.currentMenu();
        dispatcher.bind(this.settings, MainFrame.getInstance(), new ConfigSaveCallback(
                this,
                mainMenuBuilder,
                currentMenu));
        // User level 0 gets neither user nor RADIUS management.
        if (UserInfo.getInstance().getUserLevel() != 0) {
            mainMenuBuilder.addItemWithSeparator("ConfUserManagement", true);
            mainMenuBuilder.addItem("ConfRadiusManagement");
        }
        // Unlike addMenu, this also gives the menu the name "diagnosticsMenu", as addItemNamed
        // does for the event browser item.
        mainMenuBuilder.addNamedMenu(Messages.diagnosticsMenu.format(new String[0]), 'D', "diagnosticsMenu");
        mainMenuBuilder.addItem("DiagTerminalSummary");
        mainMenuBuilder.addItemWithSeparator("DiagSystemControls", true);
        mainMenuBuilder.addItem("DiagHistory");
        mainMenuBuilder.addItem("DiagPerformanceMonitor");
        mainMenuBuilder.addItem("DiagProblemsActiveAlarms");
        mainMenuBuilder.addItem("DiagParts");
        mainMenuBuilder.addItemWithSeparator("DiagSecurity", true);
        mainMenuBuilder.addItemNamed("DiagProblemsEventBrowser", "eventBrowserMenuItem");
        mainMenuBuilder.addItemWithSeparator("DiagSoftwareReset", true);
        mainMenuBuilder.addHelpMenu();
        mainMenuBuilder.addDebugMenuIfEnabled();
    }
}
