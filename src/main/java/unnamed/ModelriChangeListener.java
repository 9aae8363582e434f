package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ValidatedModel;

/**
 * Listens to the models of the controller's registry: a change in a validated model makes the
 * controller's cached busy state invalid.
 */
final class ModelriChangeListener implements ModelChangeListener {
    private final AppController controller;

    ModelriChangeListener(AppController controller) {
        this.controller = controller;
    }

    public final void modelChanged(ModelEvent event) {
        if (event.getSource() instanceof ValidatedModel) {
            AppController.componentsChanged(controller, null);
        }
    }
}
