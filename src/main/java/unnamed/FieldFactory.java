package unnamed;

import wmt.common.gui.utilities.UiConstants;

final class FieldFactory extends UnknownValueFactory {
    /**
     * The name is used both as the label and as the last argument.
     */
    public final EnumBase createValue(String name, int index) {
        int idx = index;
        String label = name;
        return new DisplayOption2(label,idx,UiConstants.OPTION_STYLE,label);
    }
}
