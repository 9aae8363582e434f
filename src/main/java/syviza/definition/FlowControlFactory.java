/*
 * Builds a new FlowControl with the given name and code and no attributes on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class FlowControlFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new FlowControl(name, value, new AttributeMapUtil[] {});
    }
}
