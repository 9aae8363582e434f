/*
 * Makes each value a DisplayOption2 that carries the name twice, its index and the option icon
 * style.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;

final class FieldFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int index) {
        int idx = index;
        return new DisplayOption2(name,idx,Icons.OPTION_STYLE,name);
    }
}
