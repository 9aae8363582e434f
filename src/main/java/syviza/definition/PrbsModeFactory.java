/*
 * Builds a PrbsMode from the given name and number, with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PrbsModeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new PrbsMode(s, i, new AttributeMapUtil[0]);
    }
}
