/*
 * Keeps a target value in step with a boolean publisher: while the publisher is true a target of 0
 * is set to 1 and any other value is left alone, and while it is false the target is set to 0.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ToggleListener implements Refreshable3
{
    private PublisherPair2 source;
    private ValueSource2 toggleTarget;
    
    ToggleListener(final PublisherPair2 source, final ValueSource2 target) {
        this.source = source;
        this.toggleTarget = target;
    }
    
    @Override
    public final void getSources() {
        if ((Boolean)this.source.reversePublisher.getValue()) {
            if (((IntHolder)this.toggleTarget.getValue()).intValue() == 0) {
                this.toggleTarget.matches(new IntHolder(1.0));
            }
        } else {
            this.toggleTarget.matches(new IntHolder(0.0));
        }
    }
}
