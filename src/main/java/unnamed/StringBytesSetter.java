/*
 * An octet-string value that stores a context id's name as bytes; the no-value marker stores the
 * name of the invalid context id.
 */
package unnamed;

import syviza.definition.ObjectDef;

final class StringBytesSetter extends OctetStringValue
{
    StringBytesSetter(ContextId context, ObjectDef descriptor,
            DottedValue dotted)
    {
        super( context, descriptor, dotted );
    }

    public void setValue(Object obj)
    {
        wmt.common.framework.ContextId name = obj.equals( ViewFactory4.NO_VALUE )
                ? wmt.common.framework.ContextId.invalid
                : (wmt.common.framework.ContextId) obj;
        // String.getBytes uses the platform default charset, so non-ASCII names can encode
        // differently on different machines.
        byte[] bytes = name.getName().getBytes();
        setBytes( bytes );
    }
}
