/*
 * Defines four fixed display options, indexed 0 to 3, each with a localized name, an icon and a
 * localized label, plus an EnumTable over the class.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.IconResource;

    public final class DisplayOption2 extends EnumBase {

    
    protected DisplayOption2(final String name, final int index, final IconResource entry, final String label) {
        super(name, index, entry.getIcon());
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * All names and labels are formatted once, with no arguments, during class initialization, and
     * then kept as plain strings.
     */
    public static final DisplayOption2 OPTION_ONE = new DisplayOption2(Messages.optionOneName.format(new String[]{}), 0, Icons.optionOneIcon,
            LocalizedText.noVlanIdChange.format(new String[]{}));
    public static final DisplayOption2 OPTION_TWO = new DisplayOption2(Messages.optionTwoName.format(new String[]{}), 1, Icons.optionTwoIcon,
            Messages.optionTwoLabel.format(new String[]{}));
    public static final DisplayOption2 OPTION_THREE = new DisplayOption2(LocalizedText.tagUntaggedFrame.format(new String[]{}),
            2, Icons.optionThreeIcon, LocalizedText.untaggedFramesTagged.format(new String[]{}));
    public static final DisplayOption2 OPTION_FOUR = new DisplayOption2(LocalizedText.tagAll.format(new String[]{}), 3, Icons.optionFourIcon, Messages.optionFourLabel.format(new String[]{}));
    /**
     * Declared after the four constants, so static initialization has already created them when
     * the table is built from DisplayOption2.class.
     */
    public static final EnumTable DEFAULT_OPTION = new EnumTable(Messages.displayOptionTitle.format(new String[]{}),
            DisplayOption2.class, new FieldFactory());
    private String label;
    
}
