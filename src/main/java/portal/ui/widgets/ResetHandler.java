/*
 * On each binder refresh, makes the owning time panel take its model's current value through
 * acceptModel.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class ResetHandler implements Refreshable3 {

    ResetHandler(final TimePanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void getSources() {
        owner.acceptModel();
    }

    private TimePanel owner;
}
