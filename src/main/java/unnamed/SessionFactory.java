/*
 * Creates LinkState values from a name and a number, using the current default UI options.
 */
package unnamed;

import syviza.definition.LinkState;
import wmt.common.gui.utilities.UiUtilities;

final class SessionFactory extends UnknownValueFactory {
    public EnumBase createValue(String name, int value) {
        return  new LinkState(name, value, UiUtilities.defaultOptions.get());
    };
}
