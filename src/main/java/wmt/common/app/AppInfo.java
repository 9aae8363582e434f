package wmt.common.app;

/**
 * The application's names, version and resources, as the title bars, dialogs, help and
 * support screens show them. The version and build come from the jar's manifest when it has
 * them.
 */
public final class AppInfo {

    private static final String NAME = "Craft Tool";
    private static final String PRODUCT_NAME = "Radio Craft Tool";
    private static final String DEFAULT_VERSION = "1.0";
    private static final String DEFAULT_BUILD = "0";

    private AppInfo() {
    }

    /** The short name, as messages name the application. */
    public static String getName() {
        return NAME;
    }

    public static String getAppName() {
        return NAME;
    }

    /** The kind of device the application manages, as messages name it. */
    public static String getDeviceName() {
        return "the radio terminal";
    }

    /** Whose help desk the messages send the user to. */
    public static String getVendorName() {
        return "radio supplier's";
    }

    public static String getApplicationName() {
        return NAME;
    }

    public static String getProductName() {
        return PRODUCT_NAME;
    }

    public static String getDisplayName() {
        return PRODUCT_NAME + " " + getVersion();
    }

    public static String getTitle() {
        return PRODUCT_NAME;
    }

    public static String getSubtitle() {
        return "Microwave radio terminals";
    }

    /** The name of the help manual of the configuration plug-ins. */
    public static String getEclipseName() {
        return PRODUCT_NAME + " Plug-in";
    }

    /** The name of the help manual of the portal screens. */
    public static String getPortalName() {
        return PRODUCT_NAME + " Portal";
    }

    public static String getInstallDirectoryName() {
        return PRODUCT_NAME;
    }

    /** The version of the jar's manifest, or 1.0 when run from classes. */
    public static String getVersion() {
        Package p = AppInfo.class.getPackage();
        String version = p == null ? null : p.getImplementationVersion();
        return version == null ? DEFAULT_VERSION : version;
    }

    public static String getBuildNumber() {
        Package p = AppInfo.class.getPackage();
        String build = p == null ? null : p.getSpecificationVersion();
        return build == null ? DEFAULT_BUILD : build;
    }

    public static String getVersionText() {
        return "Version " + getVersion() + " (build " + getBuildNumber() + ")";
    }

    /** The most heap the JVM may use, in megabytes. */
    public static String getMaxHeapSize() {
        return String.valueOf(Runtime.getRuntime().maxMemory() / (1024L * 1024L));
    }

    public static String getSupportInfo() {
        return getProductName() + " " + getVersion();
    }

    public static String getHeaderImage() {
        return "header.gif";
    }

    public static String getIconPath() {
        return "app16.gif";
    }

    public static String agreementResource() {
        return "agreement.txt";
    }

    public static String getSupportResource() {
        return "support.xml";
    }

    public static String getSupportStylesheet() {
        return "support.xsl";
    }
}
