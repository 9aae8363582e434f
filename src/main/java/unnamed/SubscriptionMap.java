package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.Model;
import wmt.common.framework.ModelNode;

/**
 * The models resolved for a set of fetch requests: each request with the node that asked and the
 * model found, in the order they were put. The requests are the keys the subscriber waits on.
 */
public final class SubscriptionMap {
    private final List keys = new ArrayList();
    private final List nodes = new ArrayList();
    private final List models = new ArrayList();

    /** Records the model found for a request; a request already held keeps its first model. */
    public final void put(FetchRequest key, ModelNode node, Model model) {
        if (key == null || model == null) {
            throw new NullPointerException();
        }
        if (!keys.contains(key)) {
            keys.add(key);
            nodes.add(node);
            models.add(model);
        }
    }

    /** The model found for the request, or null when none was. */
    public final Model findModel(FetchRequest key) {
        if (key == null) {
            throw new NullPointerException();
        }
        int index = keys.indexOf(key);
        return index < 0 ? null : (Model) models.get(index);
    }

    /** The requests held, in the order they were put. */
    public final FetchRequest[] getKeys() {
        return (FetchRequest[]) keys.toArray(new FetchRequest[keys.size()]);
    }

    public final String toString() {
        return keys.toString();
    }
}
