/*
 * Publisher task that, when run, calls ModelLoadTask.notifyHandlers with its owner, the owner's
 * context and the two context ids captured at construction. It reports the owner's handlers array
 * as its sources.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import wmt.common.framework.ContextId;

final class DeferredRun
implements PublisherRunnable {
    private ContextId first;
    private ContextId second;
    private ModelLoadTask owner;

    DeferredRun(ModelLoadTask owner, ContextId first, ContextId second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ModelLoadTask.notifyHandlers(this.owner, this.owner.context, this.first, this.second);
    }

    @Override
    public final PublishedValue2[] getSources() {
        return this.owner.handlers;
    }
}
