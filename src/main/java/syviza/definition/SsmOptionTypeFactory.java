/*
 * Builds an SsmOptionType from the given name and number, with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SsmOptionTypeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new SsmOptionType(s, i, new AttributeMapUtil[0]);
    }
}
