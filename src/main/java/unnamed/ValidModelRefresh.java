package unnamed;

/**
 * Registered with the controller's publishers: whenever they refresh, the controller's cached
 * busy state is made invalid so that its models are checked again.
 */
final class ValidModelRefresh implements Refreshable3 {
    private final AppController controller;

    ValidModelRefresh(AppController controller) {
        this.controller = controller;
    }

    public final void getSources() {
        AppController.componentsChanged(controller, null);
    }
}
