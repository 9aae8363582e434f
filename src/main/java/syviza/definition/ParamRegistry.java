/*
 * Maps string keys to ProtocolVariant objects: register overwrites an earlier entry for the same
 * key, and lookup returns null for unknown keys.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

final class ParamRegistry
{

    private final Map variants = new HashMap();
    
    private ParamRegistry(byte b)
    {
    }

    public final void register(String s, ProtocolVariant variant)
    {
        variants.put(s, variant);
    }

    public final ProtocolVariant lookup(String s)
    {
        return (ProtocolVariant)variants.get(s);
    }

    ParamRegistry()
    {
        this((byte)0);
    }
}
