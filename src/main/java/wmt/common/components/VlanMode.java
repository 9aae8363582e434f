package wmt.common.components;

import java.util.HashMap;

import unnamed.DisplayOption2;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ReportType;

public final class VlanMode {

    public final String toString() {
        return label;
    }

    public final DisplayOption2 getKind() {
        return kind;
    }

    public final ReportType getCategory() {
        return category;
    }

    /** How the port handles the frames it receives: the mode's kind. */
    public final DisplayOption2 getIncoming() {
        return kind;
    }

    /** How the port tags the frames it sends: the mode's category. */
    public final ReportType getOutgoing() {
        return category;
    }

    /**
     * Unknown kind and category pairs fall back to UNTAGGED instead of returning null.
     */
    public static VlanMode find(DisplayOption2 kind, ReportType category) {
        ModeKey key = new ModeKey(kind, category);
        if (!registry.containsKey(key)) {
            return UNTAGGED;
        }
        return (VlanMode)registry.get(key);
    }

    // Must be initialized before the constants, whose constructors register into it.
    final static private HashMap registry = new HashMap();

    /**
     * Each constant registers itself under its kind and category, so a later mode with the same
     * pair replaces an earlier one in find().
     */
    public static final VlanMode UNTAGGED = new VlanMode(Messages.untaggedLabel.format(new String[0]), DisplayOption2.OPTION_ONE, ReportType.PLAIN);

    /** The mode a port has until one is set. */
    public static final VlanMode DEFAULT = UNTAGGED;

    public static final VlanMode TAGGED = new VlanMode(LocalizedText.taggedLabel.format(new String[0]), DisplayOption2.OPTION_FOUR, ReportType.TAGGED);

    public static final VlanMode DOT1Q = new VlanMode("802.1Q", DisplayOption2.OPTION_THREE, ReportType.DOT1Q);

    public static final VlanMode FALLBACK;

    static {
        // These modes are only reachable through find().
        new VlanMode(Messages.alternateLabel.format(new String[0]), DisplayOption2.OPTION_FOUR, ReportType.PLAIN);
        new VlanMode(LocalizedText.tagAndRemoveAll.format(new String[0]), DisplayOption2.OPTION_THREE, ReportType.TAGGED);
        FALLBACK = new VlanMode(Messages.fallbackLabel.format(new String[0]), DisplayOption2.OPTION_TWO, ReportType.PLAIN);
    }

    final private String label;

    final private DisplayOption2 kind;

    final private ReportType category;

    private VlanMode(String name, DisplayOption2 type, ReportType cat) {
        this.label = name;
        this.kind = type;
        this.category = cat;
        // Registration runs during class initialisation, so the registry must already exist when
        // this runs.
        registry.put(new ModeKey(kind, category), this);
    }

}
