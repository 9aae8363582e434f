package syviza.definition;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds a protocol variant by the key it registered under; a key nothing registered finds null.
 */
final class NameRegistry
{
    private final Map variants = new HashMap();

    public synchronized void register(String key, ProtocolVariant variant)
    {
        variants.put(key, variant);
    }

    public synchronized Object lookup(String key)
    {
        return variants.get(key);
    }
}
