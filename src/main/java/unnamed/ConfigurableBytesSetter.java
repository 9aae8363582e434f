/*
 * An octet-string value whose setter also accepts a configuration key or the no-value marker,
 * besides what the parent setter takes.
 */
package unnamed;

import wmt.common.framework.ConfigurationKey;
import syviza.definition.ObjectDef;

final class ConfigurableBytesSetter extends OctetStringValue
{
    ConfigurableBytesSetter(ContextId context, ObjectDef descriptor,
            DottedValue dotted)
    {
        super( context, descriptor, dotted );
    }

    public void setValue(Object obj)
    {
        // The no-value marker clears the stored bytes to an empty array.
        if (ViewFactory4.NO_VALUE.equals( obj ))
        {
            setBytes( new byte[] {} );
            return;
        }
        else if (obj instanceof ConfigurationKey)
        {
            ConfigurationKey key = (ConfigurationKey) obj;
            // A key is stored as the bytes Publisher.toBytes gives for it; any other object goes
            // to the parent setter.
            byte[] keyBytes = Publisher.toBytes( key );
            setBytes( keyBytes );
            return;
        }

        super.setValue( obj );
    }
}
