/*
 * Keeps at most one binding per label, from a ManagedObject, holding labels as weak keys and
 * bindings through weak references. bind detaches any earlier binding that is still reachable
 * before attaching the new one. unbindAll detaches every reachable binding and empties the
 * registry.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JLabel;

/**
 * A registry for weakly-held bindings of ManagedObjects to labels.
 */
public final class WeakActionRegistry {

    /**
     * A collected binding leaves a cleared reference, which bind and unbindAll treat as nothing to
     * detach.
     */
    private Map registry = new WeakHashMap();

    public final void bind(JLabel target, ManagedObject source) {
        WeakReference oldRef = (WeakReference) registry.get(target);
        PublisherAdapter oldBinding = oldRef == null ? null : (PublisherAdapter) oldRef.get();
        if (oldBinding != null) {
            oldBinding.detach();
            registry.remove(target);
        }

        PublisherAdapter binding = new ManagedObjectBinding(source, new LabelTarget(target), true);
        binding.attach();
        registry.put(target, new WeakReference(binding));
    }

    public final void unbindAll() {
        for (Iterator iter = registry.values().iterator(); iter.hasNext();) {
            PublisherAdapter binding = (PublisherAdapter) ((WeakReference) iter.next()).get();
            if (binding != null) {
                binding.detach();
            }
        }
        registry.clear();
    }

    protected final void finalize() {
        // With assertions enabled, checks that the registry was emptied before collection.
        assert registry.size() == 0;
    }
}
