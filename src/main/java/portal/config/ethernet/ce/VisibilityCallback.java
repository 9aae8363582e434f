package portal.config.ethernet.ce;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * Shows the tag handling panel's content while its port count source reports at least one port,
 * and hides it otherwise.
 */
final class VisibilityCallback implements Refreshable3 {

    private TpidSettingsPanel owner;

    VisibilityCallback(TpidSettingsPanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        ValueSource2 count = owner.portSource;
        // The content keeps its last state until the count can be read.
        if (count != null && count.isEditable()) {
            owner.getComponent().setVisible(((Number) count.getValue()).intValue() > 0);
        }
    }
}
