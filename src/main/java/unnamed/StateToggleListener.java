/*
 * Refresh callback that republishes the owner's collected children through its hub while the hub
 * is enabled, and clears the hub otherwise.
 */
package unnamed;

    final class StateToggleListener implements Refreshable3 {

    StateToggleListener(final CompositePublisher publisher) {
        owner = publisher;
    }

    @Override
    public final void getSources() {
        if (owner.hub.isEnabled()) {
            owner.hub.publish(owner.collectChildren());
        } else {
            owner.hub.clear();
        }
    }

    private CompositePublisher owner;
}
