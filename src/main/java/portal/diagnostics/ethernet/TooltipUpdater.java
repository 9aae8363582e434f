/*
 * Copies the owner's tooltip text onto its container on each refresh.
 */
package portal.diagnostics.ethernet;

import unnamed.Refreshable3;

final class TooltipUpdater implements Refreshable3 {
    private RwprSummaryView owner;

    TooltipUpdater(RwprSummaryView rwprSummaryView) {
        this.owner = rwprSummaryView;
    }

    public final void getSources() {
        this.owner.container.setToolTipText(this.owner.getTooltipText());
    }
}
