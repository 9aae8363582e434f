/*
 * Controller view with a fixed help topic that always reports notifying its dispatcher and does
 * nothing on row changes or removals.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

public final class RestrictedView extends StatefulController {
    private final boolean enabled;

    public RestrictedView(String name, HelpLabel helpLabel, Component component, Marker marker, TaskHandle taskHandle, DataHandler[] stateOptions, boolean pinned) {
        // The help topic is always the restricted-view one, whatever the caller passes.
        super(name, helpLabel, component, marker, taskHandle, stateOptions, HelpTopic.restrictedView);
        // Always true, so notifyDispatcher returns true for every instance.
        this.enabled = true;
    }

    public final boolean notifyDispatcher() {
        return enabled;
    }

    /*
    * ######################## Controller overrides ##########################
    */

    public final void onRowChange(WindowController controller, ScreenIdentifier screenIdentifier) {
    }

    /**
     * Row change and row removal are both ignored.
     */
    public final void onRowRemove(WindowController controller) {
    }
}
