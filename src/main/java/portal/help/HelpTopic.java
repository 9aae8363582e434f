package portal.help;

/**
 * A topic of the help manual, shown for a screen, a dialog or a menu command; its string form is
 * the id of the manual page.
 */
public final class HelpTopic {
  public static final HelpTopic ABOUT = new HelpTopic("EUAbout");
  public static final HelpTopic ACTIVE_ALARMS = new HelpTopic("EUActiveAlarms");
  public static final HelpTopic ALARM_ACTIONS = new HelpTopic("EUAlarmActions");
  public static final HelpTopic ALARM_CONTROLS = new HelpTopic("EUAlarmControls");
  public static final HelpTopic AS_BUILT_REPORT = new HelpTopic("EUAsBuiltReport");
  public static final HelpTopic CIRCUITS = new HelpTopic("EUCircuits");
  public static final HelpTopic CONTROL_RESET = new HelpTopic("EUControlReset");
  public static final HelpTopic DEFAULT = new HelpTopic("EUPC01PortalIntroduction");
  public static final HelpTopic EVENT_BROWSER = new HelpTopic("EUEventBrowser");
  public static final HelpTopic FILE_TRANSFER = new HelpTopic("EUFileTransfer");
  public static final HelpTopic HISTORY = new HelpTopic("EUHistory");
  public static final HelpTopic HISTORY_RESET = new HelpTopic("EUHistoryReset");
  public static final HelpTopic INFORMATION = new HelpTopic("EUInformation");
  public static final HelpTopic LICENSING = new HelpTopic("EULicensing");
  public static final HelpTopic NETWORKING = new HelpTopic("EUNetworking");
  public static final HelpTopic PARTS = new HelpTopic("EUParts");
  public static final HelpTopic PERFORMANCE = new HelpTopic("EUPerformance");
  public static final HelpTopic PERFORMANCE_DETAIL = new HelpTopic("EUPerformanceDetail");
  public static final HelpTopic PERFORMANCE_UNITS = new HelpTopic("EUPerformanceUnits");
  public static final HelpTopic PLUGINS = new HelpTopic("EUPlugins");
  public static final HelpTopic PLUGINS_ETHERNET = new HelpTopic("EUPluginsEthernet");
  public static final HelpTopic PLUGIN_INFO = new HelpTopic("EUPluginInfo");
  public static final HelpTopic PLUGIN_OVERVIEW = new HelpTopic("EUPluginOverview");
  public static final HelpTopic PLUGIN_SETTINGS = new HelpTopic("EUPluginSettings");
  public static final HelpTopic PREFERENCES = new HelpTopic("EUPreferences");
  public static final HelpTopic PROTECTION = new HelpTopic("EUProtection");
  public static final HelpTopic RADIUS = new HelpTopic("EURadius");
  public static final HelpTopic SECURITY = new HelpTopic("EUSecurity");
  public static final HelpTopic SOFTWARE_MANAGEMENT = new HelpTopic("EUSoftwareManagement");
  public static final HelpTopic SOFTWARE_RESET = new HelpTopic("EUSoftwareReset");
  public static final HelpTopic STATIC_ROUTING = new HelpTopic("EUStaticRouting");
  public static final HelpTopic SYSTEM_CONTROLS = new HelpTopic("EUSystemControls");
  public static final HelpTopic SYSTEM_CONTROLS_OVERVIEW = new HelpTopic("EUSystemControlsOverview");
  public static final HelpTopic SYSTEM_POWER = new HelpTopic("EUSystemPower");
  public static final HelpTopic SYSTEM_RESET = new HelpTopic("EUSystemReset");
  public static final HelpTopic TERMINAL_SUMMARY = new HelpTopic("EUTerminalSummary");
  public static final HelpTopic TIME = new HelpTopic("EUTime");
  public static final HelpTopic TRAP_DESTINATIONS = new HelpTopic("EUTrapDestinations");
  public static final HelpTopic UNIT_DIAGNOSTICS = new HelpTopic("EUUnitDiagnostics");
  public static final HelpTopic UNIT_PROTECTION = new HelpTopic("EUUnitProtection");
  public static final HelpTopic ALARM_CRITICAL = new HelpTopic("EclipseAlarms");
  public static final HelpTopic ALARM_MAJOR = new HelpTopic("EclipseAlarms");
  public static final HelpTopic ALARM_MINOR = new HelpTopic("EclipseAlarms");
  public static final HelpTopic ECLIPSE = new HelpTopic("EUEclipseIntroduction");
  public static final HelpTopic PORTAL = new HelpTopic("EUPC01PortalIntroduction");
  public static final HelpTopic backupFile = new HelpTopic("EUBackupFile");
  public static final HelpTopic restoreConfig = new HelpTopic("EURestoreConfig");
  public static final HelpTopic restrictedView = new HelpTopic("EURestrictedView");

  private final String id;

  private HelpTopic(String id) {
    this.id = id;
  }

  public String toString() {
    return id;
  }
}
