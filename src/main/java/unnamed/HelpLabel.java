/*
 * A fixed set of display labels, each pairing text built from Messages, LocalizedText or literal
 * strings with a HelpTopic. The private constructors chain from text only, to prefix plus text, to
 * prefix, text and topic, so every label ends up with a prefix (empty by default) and a topic
 * (HelpTopic.DEFAULT by default). toString returns prefix and text joined, while getLabel returns
 * the text alone. Callers can therefore show a short heading or a qualified name from the same
 * constant. Static blocks and field initializers run in source order, so each format call happens
 * once, when the class is first initialized.
 */
package unnamed;

import portal.help.HelpTopic;
import wmt.common.app.AppInfo;

/**
 * Label text with an associated help context.
 */
public final class HelpLabel {

  // some labels are constructed but not kept in a field
  static { new HelpLabel(Messages.name.format(new String[0])); }
  /**
   * Each format call with an empty argument array runs once here during class initialization, and
   * the resulting string is stored; the label never recomputes it later.
   */
  public static final HelpLabel SECURE_MANAGEMENT = new HelpLabel(LocalizedText.securityAndLogManagement.format(new String[0]));
  public static final HelpLabel SECURITY = new HelpLabel(LocalizedText.security.format(new String[0]));
  public static final HelpLabel USER_MANAGEMENT = new HelpLabel(LocalizedText.userManagement.format(new String[0]));
  public static final HelpLabel RADIUS = new HelpLabel(LocalizedText.radiusUpper.format(new String[0]));
  public static final HelpLabel SOFTWARE_MANAGEMENT = new HelpLabel(LocalizedText.softwareManagement.format(new String[0]));

  /**
   * Single-argument labels have an empty prefix, so toString and getLabel return the same string
   * for them.
   */
  public static final HelpLabel revisionLabel = new HelpLabel(Messages.revision.format(new String[0]));
  static { new HelpLabel(LocalizedText.softwarePlanner.format(new String[0])); }
  public static final HelpLabel typeLabel = new HelpLabel(Messages.type.format(new String[0]));
  public static final HelpLabel objectTypeLabel = new HelpLabel(Messages.objectType.format(new String[0]));
  static { new HelpLabel(Messages.label.format(new String[0])); }
  public static final HelpLabel PLUGINS = new HelpLabel(LocalizedText.plugins.format(new String[0]));
  /**
   * Two-argument form: toString gives the alarm text, a space, then the traffic text, while
   * getLabel gives only the traffic text; the topic is HelpTopic.DEFAULT.
   */
  public static final HelpLabel alarmPrefixLabel = new HelpLabel(Messages.alarm.format(new String[0]) + " ", LocalizedText.traffic.format(new String[0]));

  /**
   * Only alarmCriticalLabel, alarmMajorLabel and alarmMinorLabel pass an explicit topic; every
   * other label, including those built in the static blocks, gets HelpTopic.DEFAULT. This one
   * carries the same strings as alarmPrefixLabel but with topic ALARM_CRITICAL.
   */
  public static final HelpLabel alarmCriticalLabel = new HelpLabel(Messages.alarm.format(new String[0]) + " ", LocalizedText.traffic.format(new String[0]), HelpTopic.ALARM_CRITICAL);
  /**
   * toString is the alarm text, a space, then the major-alarm text; getLabel is the major-alarm
   * text alone, and the topic is ALARM_MAJOR.
   */
  public static final HelpLabel alarmMajorLabel = new HelpLabel(Messages.alarm.format(new String[0]) + " ", Messages.majorAlarm.format(new String[0]), HelpTopic.ALARM_MAJOR);
  public static final HelpLabel alarmMinorLabel = new HelpLabel(Messages.alarm.format(new String[0]) + " ", Messages.minorAlarm.format(new String[0]), HelpTopic.ALARM_MINOR);
  static { new HelpLabel(Messages.alarm.format(new String[0]) + " ", LocalizedText.wayside.format(new String[0])); }
  public static final HelpLabel labelText = new HelpLabel(Messages.labelText.format(new String[0]));
  public static final HelpLabel powerLabel = new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", Messages.power.format(new String[0]));
  public static final HelpLabel powerUnitsLabel = new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", Messages.power.format(new String[0]));
  public static final HelpLabel STATIC_ROUTING = new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", LocalizedText.staticRouting.format(new String[0]));
  static { new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", "DHCP"); }
  public static final HelpLabel TRAP_DESTINATIONS = new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", LocalizedText.trapDestinations.format(new String[0]));
  public static final HelpLabel INBAND_NMS = new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", LocalizedText.inbandNms.format(new String[0]));
  static { new HelpLabel(LocalizedText.nmsSettings.format(new String[0])); }
  /**
   * A literal string, so unlike most labels this text is not taken from Messages or LocalizedText.
   */
  public static final HelpLabel TIME = new HelpLabel("Date/Time");
  public static final HelpLabel countHeading = new HelpLabel(Messages.count.format(new String[0]));
  static { new HelpLabel(LocalizedText.preferences.format(new String[0])); }
  static { new HelpLabel(Messages.restoreDefaults.format(new String[0])); }
  static { new HelpLabel(LocalizedText.security.format(new String[0])); }
  public static final HelpLabel SYSTEM_CONTROLS = new HelpLabel("System/Controls");
  public static final HelpLabel PARTS = new HelpLabel(LocalizedText.parts.format(new String[0]));
  static { new HelpLabel(LocalizedText.tests.format(new String[0])); }
  static { new HelpLabel(LocalizedText.problems.format(new String[0])); }
  public static final HelpLabel portHeading = new HelpLabel(LocalizedText.port.format(new String[0]));
  public static final HelpLabel protocolHeading = new HelpLabel(Messages.protocol.format(new String[0]));
  public static final HelpLabel TERMINAL_SUMMARY = new HelpLabel(LocalizedText.systemSummary.format(new String[0]));
  public static final HelpLabel configurationHeading = new HelpLabel(Messages.configuration.format(new String[0]));
  public static final HelpLabel channelHeading = new HelpLabel(Messages.channel.format(new String[0]));
  static { new HelpLabel(Messages.statistics.format(new String[0])); }
  /**
   * The application version from AppInfo is appended once, when the class initializes; a version
   * change afterwards is not reflected in this label.
   */
  public static final HelpLabel versionLabel = new HelpLabel(LocalizedText.version.format(new String[0]) + " " + AppInfo.getVersion());
  public static final HelpLabel vlanHeading = new HelpLabel(LocalizedText.vlan.format(new String[0]));
  public static final HelpLabel fadeLabel = new HelpLabel(LocalizedText.statusBar.format(new String[0]));
  public static final HelpLabel forwardLabel = new HelpLabel(LocalizedText.selectReports.format(new String[0]));
  public static final HelpLabel identityHeading = new HelpLabel(Messages.identity.format(new String[0]));
  /**
   * Shares the IP prefix with interfaceLabel and routeHeading, so the three differ only in the
   * text that getLabel returns.
   */
  public static final HelpLabel addressLabel = new HelpLabel(Messages.ip.format(new String[0]) + " ", LocalizedText.address.format(new String[0]));
  public static final HelpLabel interfaceLabel = new HelpLabel(Messages.ip.format(new String[0]) + " ", Messages.networkInterface.format(new String[0]));
  public static final HelpLabel routeHeading = new HelpLabel(Messages.ip.format(new String[0]) + " ", Messages.routes.format(new String[0]));
  static { new HelpLabel(LocalizedText.names.format(new String[0])); }
  public static final HelpLabel PREFERENCES = new HelpLabel(LocalizedText.preferences.format(new String[0]));
  public static final HelpLabel loadHeading = new HelpLabel(Messages.load.format(new String[0]));
  public static final HelpLabel FILE_RESTORE = new HelpLabel(LocalizedText.restore.format(new String[0]));
  static { new HelpLabel(LocalizedText.version.format(new String[0])); }
  static { new HelpLabel(Messages.capacity.format(new String[0])); }

  public static final HelpLabel ABOUT = new HelpLabel(Messages.about.format(new String[0]));
  public static final HelpLabel ACTIVE_ALARMS = new HelpLabel(Messages.activeAlarms.format(new String[0]));
  public static final HelpLabel ALARM_ACTIONS = new HelpLabel(Messages.alarmActions.format(new String[0]));
  public static final HelpLabel AS_BUILT_REPORT = new HelpLabel(LocalizedText.asBuiltReport.format(new String[0]));
  public static final HelpLabel CIRCUITS = new HelpLabel(Messages.circuits.format(new String[0]));
  public static final HelpLabel CIRCUIT_LOOPBACKS = new HelpLabel(Messages.circuitLoopbacks.format(new String[0]));
  public static final HelpLabel COMPONENT = new HelpLabel("Component");
  public static final HelpLabel CUSTOMER_SUPPORT = new HelpLabel(Messages.customerSupport.format(new String[0]));
  public static final HelpLabel ENVIRONMENT_BAR = new HelpLabel("Environment");
  public static final HelpLabel EVENT_BROWSER = new HelpLabel(Messages.eventBrowser.format(new String[0]));
  public static final HelpLabel FILE_BACKUP = new HelpLabel(Messages.backup.format(new String[0]));
  public static final HelpLabel HISTORY = new HelpLabel(Messages.history.format(new String[0]));
  public static final HelpLabel HISTORY_RESET = new HelpLabel(Messages.historyReset.format(new String[0]));
  public static final HelpLabel INFORMATION = new HelpLabel("Information");
  public static final HelpLabel LICENSING = new HelpLabel(Messages.licensing.format(new String[0]));
  public static final HelpLabel LOCK_OUT = new HelpLabel("Lock Out");
  public static final HelpLabel NETWORKING = new HelpLabel(LocalizedText.networking.format(new String[0]));
  /**
   * Mixes a localized prefix with the literal "Setup"; only the prefix comes from LocalizedText.
   */
  public static final HelpLabel NETWORK_SETUP = new HelpLabel(LocalizedText.networkingDash.format(new String[0]) + " ", "Setup");
  public static final HelpLabel PERFORMANCE_MONITOR = new HelpLabel(Messages.performanceMonitor.format(new String[0]));
  public static final HelpLabel PROTECTION = new HelpLabel(LocalizedText.protection.format(new String[0]));
  public static final HelpLabel SOFTWARE_COMMIT = new HelpLabel("Software Commit");
  public static final HelpLabel SOFTWARE_RESET = new HelpLabel(LocalizedText.softwareReset.format(new String[0]));


  /**
   * The topic set by the three-argument constructor; HelpTopic.DEFAULT unless a caller passed one.
   */
  private final HelpTopic helpContext;
  /**
   * The text without its prefix, as returned by getLabel.
   */
  private final String label;
  /**
   * Prefix and text concatenated once at construction; toString returns it without rebuilding it.
   */
  private final String fullText;

  /**
   * Delegates with an empty prefix, so fullText equals label for labels built this way.
   */
  private HelpLabel(String labelText) {
    this("", labelText);
  }

  /**
   * Delegates with HelpTopic.DEFAULT, so every two-argument label shares the default topic.
   */
  private HelpLabel(String labelPrefix, String labelText) {
    this(labelPrefix, labelText, HelpTopic.DEFAULT);
  }

  /**
   * The constructor all others end in; it is private, so the set of labels is fixed to those
   * created in this class.
   */
  private HelpLabel(String labelPrefix, String labelText, HelpTopic context) {
    helpContext = context;
    // Both strings go through ContextValidator before they are joined; Java string concatenation
    // would otherwise turn a null into the text "null".
    ContextValidator.requireNonNull(labelPrefix, labelText);
    // Example: prefix "IP " and text "Address" give fullText "IP Address" while label keeps
    // "Address".
    fullText = labelPrefix + labelText;
    label = labelText;
  }

  /**
   * The topic a help action should open for this label; never reassigned, since the field is
   * final.
   */
  public final HelpTopic getHelpContext() {
    return helpContext;
  }

  /**
   * Returns the text without the prefix, for places that already show the prefix as context.
   */
  public final String getLabel() {
    return label;
  }

  /**
   * Returns prefix plus text, so string concatenation or UI code that calls toString shows the
   * full form.
   */
  public final String toString() {
    return fullText;
  }
}
