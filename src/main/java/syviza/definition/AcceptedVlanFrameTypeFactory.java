/*
 * Builds an AcceptedVlanFrameType from the given name and number, passing an empty attribute
 * array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class AcceptedVlanFrameTypeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new AcceptedVlanFrameType(s, i, new AttributeMapUtil[0]);
    }
}
