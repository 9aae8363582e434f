/*
 * Builds an RfBandSelector from the given name and number, with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class RfBandSelectorFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new RfBandSelector(s, i, new AttributeMapUtil[0]);
    }
}
