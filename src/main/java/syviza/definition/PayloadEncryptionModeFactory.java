/*
 * Produces a PayloadEncryptionMode for the given name and number, always with an empty attribute
 * array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class PayloadEncryptionModeFactory extends UnknownValueFactory
{

    public final EnumBase createValue(String s, int i)
    {
        return new PayloadEncryptionMode(s, i, new AttributeMapUtil[0]);
    }
}
