/*
 * Fixed enumeration of four size categories, each with a name, an index from 0 to 3 and a
 * localized label that toString returns; the class registers all four with EnumBase once when it
 * loads.
 */
package portal.config.ethernet.ce;

import unnamed.LocalizedText;
import unnamed.EnumBase;
import unnamed.Messages;

/**
 * Size category with its localized label.
 */
final class SizeCategory extends EnumBase {

    public static final SizeCategory CUSTOM = new SizeCategory("CUSTOM", 0, //$NON-NLS-1$
            LocalizedText.unknownTitle.format());
    public static final SizeCategory SMALL = new SizeCategory("SMALL", 1, //$NON-NLS-1$
            Messages.smallTitle.format());
    public static final SizeCategory MEDIUM = new SizeCategory("MEDIUM", 2, //$NON-NLS-1$
            LocalizedText.westPadded.format());
    public static final SizeCategory LARGE = new SizeCategory("LARGE", 3, Messages.largeTitle
            .format());

    private final String label;

    /**
     * Must list every constant; it is declared after them so all are non-null when the static
     * block registers a clone of it.
     */
    private static final SizeCategory[] ALL = {CUSTOM, SMALL, MEDIUM, LARGE};

    static {
        // register the constants with their type
        EnumBase.register(ALL.clone(), SizeCategory.class);
    }

    private SizeCategory(final String name, final int index, final String label) {
        super(name, index);
        this.label = label;
    }

    /* @see unnamed.EnumBase#toString() */
    public String toString() {
        // Returns the localized label rather than the constant name, so displays show the label.
        return label;
    }

}// end SizeCategory
