/*
 * Builds an EgressTagging from a name and number, with no attributes, for EgressTagging's TYPE
 * table.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class EgressTaggingFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new EgressTagging(s, i, new AttributeMapUtil[0]);
    }
}
