/*
 * Ties a model to the view controls attached to it. It registers an item updater as the model's
 * listener, records each child handed to handleEvent with its active flag set from the model, and
 * resets every recorded child on refreshChildren.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComponentHost implements ViewFactory4 {
    final TransactionSender model;
    private final SelectionListener2 view;

    final List children = new ArrayList();

    public ComponentHost(TransactionSender model, SelectionListener2 view) {
        this.model = model;
        this.view = view;
        // The listener is registered in the constructor, so model changes reach this host from the
        // start; the updater is given this host, whose children list is package-visible.
        model.setListener(new ItemUpdater(this));
    }

    public final TransactionSender getModel() {
        return this.model;
    }

    public final SelectionListener2 getController() {
        return this.view;
    }

    public final void handleEvent(ViewControl child) {
        // A child passed twice is stored twice and is then reset twice by refreshChildren.
        children.add(child);
        child.setActive(this.model.isActive());
    }

    public final InteractiveView createView(Refreshable2 client) {
        return new ActionModelView(this.model, client);
    }

    public final void refreshChildren() {
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ViewControl child = (ViewControl) it.next();
            child.reset();
        }
    }
}
