/*
 * Hands out one ComponentDelegate per slot, creating it on the first request and returning the
 * same holder afterwards.
 */
package portal.config.ethernet.ce;

import java.util.HashMap;
import java.util.Map;

import portal.diagnostics.ethernet.PanelHolder;

import unnamed.Slot;
import unnamed.Transformer2;

public final class CachedFsAdapter implements Transformer2 {
    final Transformer2 delegate;
    private final Map cache = new HashMap();
    final boolean enabled;

    public CachedFsAdapter(boolean enabled, Transformer2 delegate){
        this.enabled=enabled;
        this.delegate=delegate;
    }

    public final Object transform(Object slot_) {
        Slot slot=(Slot)slot_;
        PanelHolder holder;
        if ((holder = (PanelHolder)this.cache.get(slot)) == null) {
            // The delegate receives this adapter, so it can reach the enabled flag and the wrapped
            // transformer; cache entries are never removed.
            holder = new ComponentDelegate(this, slot);
            this.cache.put(slot, holder);
        }

        return holder;
    }
}
