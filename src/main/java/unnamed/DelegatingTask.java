/*
 * Implements Refreshable3 by calling refreshColor on the owning ArrowPanel each time getSources is
 * invoked.
 */
package unnamed;

/**
 * Helper class to delegate to an owning instance.
 * 
 */
final class DelegatingTask implements Refreshable3
{
    DelegatingTask( final ArrowPanel owner ) {
        this.delegate = owner;
    }

    public void getSources() {
        delegate.refreshColor();
    }

    private ArrowPanel delegate;
}
