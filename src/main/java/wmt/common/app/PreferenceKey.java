/*
 * Defines a fixed set of preference keys, each wrapping the property name that toString returns;
 * the private constructor means only the constants declared here exist. Equality is identity,
 * since equals is not overridden, so two keys match only when they are the same constant. Several
 * later constants are aliases bound to an existing key instead of new keys, and the ten
 * recent-address keys are also gathered, in order, into one array.
 */
package wmt.common.app;

public final class PreferenceKey
{
    /**
     * Only the first recent-address key is public; keys 2 to 10 are private and reached from
     * outside only through RECENT_IPS or HOSTS.
     */
    public final static PreferenceKey RECENT_IP_1 = new PreferenceKey("RecentIpAddress1");
    private static PreferenceKey RECENT_IP_2 = new PreferenceKey("RecentIpAddress2");
    private static PreferenceKey RECENT_IP_3 = new PreferenceKey("RecentIpAddress3");
    private static PreferenceKey RECENT_IP_4 = new PreferenceKey("RecentIpAddress4");
    private static PreferenceKey RECENT_IP_5 = new PreferenceKey("RecentIpAddress5");
    private static PreferenceKey RECENT_IP_6 = new PreferenceKey("RecentIpAddress6");
    private static PreferenceKey RECENT_IP_7 = new PreferenceKey("RecentIpAddress7");
    private static PreferenceKey RECENT_IP_8 = new PreferenceKey("RecentIpAddress8");
    private static PreferenceKey RECENT_IP_9 = new PreferenceKey("RecentIpAddress9");
    private static PreferenceKey RECENT_IP_10 = new PreferenceKey("RecentIpAddress10");
    /**
     * Java rejects a forward reference to a static field here, so this array must stay below the
     * ten keys it lists.
     */
    public final static PreferenceKey[] RECENT_IPS =
    {
        RECENT_IP_1,
        RECENT_IP_2,
        RECENT_IP_3,
        RECENT_IP_4,
        RECENT_IP_5,
        RECENT_IP_6,
        RECENT_IP_7,
        RECENT_IP_8,
        RECENT_IP_9,
        RECENT_IP_10
    };

    /**
     * Each key below creates its own instance; giving two constants the same string would still
     * yield two keys that are not equal.
     */
    public final static PreferenceKey RECENT_SOFTWARE_PACK_PATH = new PreferenceKey("RecentSoftwarePackPath");
    public final static PreferenceKey LICENSE_DIRECTORY_PATH = new PreferenceKey("LicenseDirectoryPath");
    public final static PreferenceKey EXPORT_DIRECTORY_PATH = new PreferenceKey("ExportDirectoryPath");
    private final static PreferenceKey PREVIOUS_LOGGED_IN_USER = new PreferenceKey("PreviousLoggedInUser");

    public final static PreferenceKey DEFAULT_WINDOW_LAYOUT = new PreferenceKey("DefaultWindowLayout");
    public final static PreferenceKey MULTIPLE_WINDOW_LAYOUT_1 = new PreferenceKey("MultipleWindowLayout1");
    public final static PreferenceKey MULTIPLE_WINDOW_LAYOUT_2 = new PreferenceKey("MultipleWindowLayout2");
    public final static PreferenceKey ADVANCED_DIAGNOSTICS_MODE = new PreferenceKey("AdvancedDiagnosticsMode");
    public final static PreferenceKey CONTROL_TIMER_DEFAULT = new PreferenceKey("ControlTimerDefault");
    public final static PreferenceKey SHOW_MODEM_PROFILES = new PreferenceKey("ShowModemProfiles");
    public final static PreferenceKey CONTROL_TIMER_AUTO_SELECT = new PreferenceKey("ControlTimerAutoSelect");
    public final static PreferenceKey HIDE_WARNING_DIALOG =  new PreferenceKey("HideWarningDialog");
    public final static PreferenceKey HIDE_CLOSE_CONFIRMATION_DIALOG =  new PreferenceKey("HideCloseConfirmationDialog");
    public final static PreferenceKey CSV_SEPARATOR = new PreferenceKey("CsvSeparator");
    
    public final static PreferenceKey COMMANDER_SLOT = new PreferenceKey("CommanderSlot");

    public final static PreferenceKey COMMANDER_INSTANCE = new PreferenceKey("CommanderInstance");
    private final static PreferenceKey COMMANDER_INSTANCE_TYPE = new PreferenceKey("CommanderInstanceType");
    public final static PreferenceKey COMMANDER_OBJECT = new PreferenceKey("CommanderObject");
    
    public final static PreferenceKey DEBUG_MENU = new PreferenceKey("DebugMenu");
    public final static PreferenceKey DEBUG_SERVICE_READY = new PreferenceKey("DebugServiceReady");
    public final static PreferenceKey FAKE_OBJECTS = new PreferenceKey("FakeObjects");
    public final static PreferenceKey CAPTURE_FAKE_OBJECTS = new PreferenceKey("CaptureFakeObjects");
    public final static PreferenceKey HIDE_HELP_VERSION_WARNINGS = new PreferenceKey("HideHelpVersionWarnings");

    public final static PreferenceKey SHOWN_HINTS = new PreferenceKey("ShownHints");
    private final static PreferenceKey SHOW_NSM = new PreferenceKey("ShowNSM");
    private final static PreferenceKey PORT_GROUP_DIRECTORY = new PreferenceKey("PortGroupDir");
    public final static PreferenceKey HIDE_MULTI_USERS=new PreferenceKey("HideMultiUsers");
    public final static PreferenceKey HIDE_COMMIT_OCCURRED=new PreferenceKey("HideCommitOccured");    

    /** The first recent address is the default host; the others follow it in order. */
    public final static PreferenceKey DEFAULT_HOST = RECENT_IP_1;
    /**
     * HOSTS is the same array object as RECENT_IPS, not a copy, so a change to an element through
     * either name shows through both.
     */
    public final static PreferenceKey[] HOSTS = RECENT_IPS;
    /** The control timer's duration in seconds, and whether it is selected by itself. */
    public final static PreferenceKey MONITOR = CONTROL_TIMER_DEFAULT;
    /**
     * Like the other aliases, AUTO_MONITOR is the same object as CONTROL_TIMER_AUTO_SELECT, so
     * code comparing keys with == treats them as one.
     */
    public final static PreferenceKey AUTO_MONITOR = CONTROL_TIMER_AUTO_SELECT;
    /** The comma-separated set of hints already shown. */
    public final static PreferenceKey FS = SHOWN_HINTS;
    /** Whether fake objects are processed, and captured. */
    public final static PreferenceKey PROCESS_SECU = FAKE_OBJECTS;
    /**
     * SIGN and CAPTURE_FAKE_OBJECTS are one object, so either name yields the property name
     * CaptureFakeObjects.
     */
    public final static PreferenceKey SIGN = CAPTURE_FAKE_OBJECTS;
    /**
     * Unlike the aliases above, this and the next three constants are new keys with property names
     * of their own.
     */
    public final static PreferenceKey ALLOW_GREEN_FEE = new PreferenceKey("AllowGreenFee");
    public final static PreferenceKey ETH_FWD = new PreferenceKey("EthernetForwarding");
    public final static PreferenceKey MC_FWD = new PreferenceKey("MulticastForwarding");
    public final static PreferenceKey SNMP_ENABLED = new PreferenceKey("SnmpEnabled");

    private final String key;

    /**
     * The assert runs only with assertions enabled; otherwise a null name is stored and toString
     * returns null.
     */
    private PreferenceKey(final String key)
    {
        super();
        assert key != null;
        this.key = key;
    }

    public final String toString()
    {
        return this.key;
    }
}
