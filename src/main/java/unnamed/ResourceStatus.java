package unnamed;

import wmt.common.framework.InterfaceType;

/**
 * The state of a terminal as its module type object reports it (see ObjectBinding), with the
 * display texts of the object definitions. OFFLINE and STANDBY are still waiting for the
 * terminal; an OFFLINE terminal has no usable model and supports no interface. SPECIAL is the
 * state of an IDU terminal, which has help pages of its own. BASIC also stands for the IDU family
 * ("ncc", "idu 300"), which ObjectBinding.getFormat hands to TerminalType.of, the one reader of
 * isIdu; STANDARD stands for every other terminal. Unknown codes make fromValue throw.
 */
public final class ResourceStatus extends EnumBase {

    public static final ResourceStatus OFFLINE = new ResourceStatus(LocalizedText.offline.join(), 0, false, true, false, "");
    public static final ResourceStatus BASIC = new ResourceStatus("Basic", 1, true, false, true, "");
    public static final ResourceStatus STANDARD = new ResourceStatus(LocalizedText.standard.join(), 2, true, false, false, "");
    public static final ResourceStatus ACTIVE = new ResourceStatus("Active", 3, true, false, false, "");
    public static final ResourceStatus STANDBY = new ResourceStatus("Standby", 4, true, true, false, "");
    public static final ResourceStatus ENABLED = new ResourceStatus("Enabled", 5, true, false, false, "");
    public static final ResourceStatus SPECIAL = new ResourceStatus("Special", 6, true, false, true, "IDU_");
    /** The same state as ENABLED. */
    public static final ResourceStatus enabled = ENABLED;

    private final boolean usable;
    private final boolean pending;
    private final boolean idu;
    private final String helpPrefix;

    private ResourceStatus(String name, int code, boolean usable, boolean pending, boolean idu, String helpPrefix) {
        super(name, code);
        this.usable = usable;
        this.pending = pending;
        this.idu = idu;
        this.helpPrefix = helpPrefix;
    }

    /**
     * @throws IllegalArgumentException for a code no state has
     */
    public static ResourceStatus fromValue(int code) {
        return (ResourceStatus) EnumBase.forEncoding(ResourceStatus.class, code);
    }

    /** Whether the terminal's model can be used in this state. */
    public final boolean isUsable() {
        return usable;
    }

    /** Whether the terminal is still being waited for. */
    public final boolean isPending() {
        return pending;
    }

    public final boolean isIdu() {
        return idu;
    }

    /** Prefix of the terminal's own help pages, empty when it uses the standard ones. */
    public final String getHelpPrefix() {
        return helpPrefix;
    }

    /** A terminal offers its interfaces only in a usable state. */
    public final boolean supports(InterfaceType type) {
        return usable;
    }

    public final boolean excludes(InterfaceType type) {
        return !supports(type);
    }
}
