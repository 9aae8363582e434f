/*
 * An octet-string value that stores an ItemType's byte form; the no-value marker stores the
 * default type's bytes instead.
 */
package unnamed;

import syviza.definition.ObjectDef;

final class DataBytesSetter extends OctetStringValue
{
    DataBytesSetter(ContextId context, ObjectDef descriptor,
            DottedValue dotted)
    {
        super( context, descriptor, dotted );
    }

    public void setValue(Object obj)
    {
        // equals is called on the argument, so a null argument throws here.
        ItemType type = obj.equals( ViewFactory4.NO_VALUE )
                ? ItemType.defaultType : (ItemType) obj;
        byte[] bytes = type.toBytes();
        setBytes( bytes );
    }
}
