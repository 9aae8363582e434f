/*
 * Reset handler that always applies and, on reset, sets the panel service's radio value to 0.
 */
package unnamed;

import wmt.common.framework.ResetHandler;
import wmt.common.framework.StateRestorer;

final class RadioResetListener implements ResetHandler {
    private ContextService panel;

    RadioResetListener(ContextService panel) {
        this.panel = panel;
    }

    public final void reset(StateRestorer restorer) {
        panel.service.setRadioValue(0);
    }

    public final boolean isApplicable() {
        return true;
    }
}
