/*
 * An ordered set of module types with localized names, compared by a fixed ordinal from NONE (0)
 * to UNKNOWN (6).
 */
package wmt.common.framework;

import unnamed.LocalizedText;
import unnamed.Messages;

public final class ModuleType implements Comparable {
    
    public static final ModuleType NONE;
    public static final ModuleType PRIMARY;
    public static final ModuleType SECONDARY;
    public static final ModuleType TERTIARY;
    public static final ModuleType UNKNOWN;
    private final String name;
    private final int ordinal;

    private ModuleType(String name, int ordinal) {
        assert name != null;
        this.ordinal = ordinal;
        this.name = name;
    }

    public final String toString() {
        return name;
    }

    /**
     * Returns the difference of the ordinals, so PRIMARY compared with TERTIARY gives 1 - 3 = -2.
     * Anything that is not a ModuleType, null included, gives 1.
     */
    public final int compareTo(Object other) {
        if (!(other instanceof ModuleType)) {
            return 1;
        } else {
            ModuleType that = (ModuleType) other;
            return ordinal - that.ordinal;
        }
    }

    static {
        NONE = new ModuleType(Messages.moduleTypeNone.join(new String[0]), 0);
        PRIMARY = new ModuleType(Messages.moduleTypePrimary.join(new String[0]), 1);
        SECONDARY = new ModuleType(LocalizedText.obsoleteModemProfile.join(new String[0]), 2);
        TERTIARY = new ModuleType(LocalizedText.notLicensed.join(new String[0]), 3);
        // The instances for ordinals 4 and 5 are not kept in any field, and UNKNOWN follows them
        // at 6.
        new ModuleType(Messages.moduleTypeFourth.join(new String[0]), 4);
        new ModuleType(Messages.moduleTypeFifth.join(new String[0]), 5);
        UNKNOWN = new ModuleType(Messages.moduleTypeUnknown.join(new String[0]), 6);
    }
}
