/*
 * When asked for its sources, sets the owning timeline panel's item count from its context's
 * current value, then refreshes the panel's items, in that order.
 */
package unnamed;

final class ReloadListener implements Refreshable3
{
    private ScrollableTimelinePanel owner;
    
    ReloadListener(final ScrollableTimelinePanel owner) {
        super();
        this.owner = owner;
    }
    
    public final void getSources() {
        ScrollableTimelinePanel.setItemCount(this.owner, this.owner.context.current());
        this.owner.refreshItems();
    }
}
