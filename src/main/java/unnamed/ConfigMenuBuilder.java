package unnamed;

import wmt.common.app.UserInfo;

/**
 * The top level menus for a terminal that is not an IDU: the screen actions of ActionDispatcher2 in
 * the menu their accelerator names (Alt+Ctrl: Configuration, Shift+Ctrl: Diagnostics), in
 * ConfigMenu's order, with the terminal's own protection, circuit loopbacks and history reset
 * screens in place of the IDU's unit protection.
 */
public final class ConfigMenuBuilder implements MainMenuBuilderListener {

    public ConfigMenuBuilder() {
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
        if (!UserInfo.getInstance().isCryptoDisabled()) {
            mainMenuBuilder.addItem("ConfEditCryptoPlugins");
        }
        mainMenuBuilder.addItem("ConfEditProtection");
        mainMenuBuilder.addItem("ConfEditCircuits");
        mainMenuBuilder.addItem("ConfEditNetworking");
        if (UserInfo.getInstance().getUserLevel() != 2) {
            mainMenuBuilder.addItem("ConfAlarmActions");
        }
        mainMenuBuilder.addItem("ConfEditTime");
        mainMenuBuilder.addItemWithSeparator("ConfSoftwareManagement", true);
        mainMenuBuilder.addItem("ConfSecureManagement");
        if (UserInfo.getInstance().getUserLevel() != 0) {
            mainMenuBuilder.addItemWithSeparator("ConfUserManagement", true);
            mainMenuBuilder.addItem("ConfRadiusManagement");
        }
        mainMenuBuilder.addNamedMenu(Messages.diagnosticsMenu.format(new String[0]), 'D', "diagnosticsMenu");
        mainMenuBuilder.addItem("DiagTerminalSummary");
        mainMenuBuilder.addItemWithSeparator("DiagSystemControls", true);
        mainMenuBuilder.addItem("DiagHistory");
        mainMenuBuilder.addItem("DiagPerformanceMonitor");
        mainMenuBuilder.addItem("DiagProblemsActiveAlarms");
        mainMenuBuilder.addItem("DiagParts");
        mainMenuBuilder.addItem("DiagCircuitLoopbacks");
        mainMenuBuilder.addItemWithSeparator("DiagSecurity", true);
        mainMenuBuilder.addItemNamed("DiagProblemsEventBrowser", "eventBrowserMenuItem");
        mainMenuBuilder.addItemWithSeparator("DiagSoftwareReset", true);
        mainMenuBuilder.addItem("DiagHistoryReset");
        mainMenuBuilder.addHelpMenu();
        mainMenuBuilder.addDebugMenuIfEnabled();
    }
}
