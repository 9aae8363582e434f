/*
 * Hierarchy listener that passes only events whose change flags include SHOWING_CHANGED to the
 * binder's updateBindings; parent or displayability changes without a showing change are ignored.
 */
package portal.ui.widgets;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Bindings follow the component showing or hiding.
 */
final class HierarchyVisibilityListener implements HierarchyListener {
    private ShowingBinder binder;

    HierarchyVisibilityListener(ShowingBinder self) {
        super();
        this.binder = self;
    }

    public void hierarchyChanged(HierarchyEvent event) {
        if ((event.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0L) {
            this.binder.updateBindings();
        }

    }
}
