/*
 * On refresh, hands the owner's current view value to applyUserChange.
 */
package wmt.common.framework;

import unnamed.Refreshable3;

final class UserChangeListener implements Refreshable3 {

    UserChangeListener(SettingController owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.applyUserChange(owner._view.getValue());
    }
    private SettingController owner;
}
