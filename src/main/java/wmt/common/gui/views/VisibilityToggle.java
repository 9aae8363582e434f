/*
 * Each refresh shows the owner's alternate view and hides its title when the condition holds true,
 * and does the opposite otherwise.
 */
package wmt.common.gui.views;

import unnamed.Refreshable3;

final class VisibilityToggle implements Refreshable3 {
    private portal.publishers.ValueSource2 condition;

    private GevConfigPanel owner;

    VisibilityToggle(GevConfigPanel owner, portal.publishers.ValueSource2 condition) {
        this.owner = owner;
        this.condition = condition;
    }

    public final void getSources() {
        // A condition with no value counts as false, so the title shows and the alternate view
        // hides.
        boolean visible = this.condition.hasValue() && ((Boolean) this.condition.getValue()).booleanValue();
        owner.titleLabel.setVisible(!visible);
        owner.alternateView.setVisible(visible);
    }
}
