/*
 * On refresh, tells the owning SettingController to run changeUserTime.
 */
package wmt.common.framework;

import unnamed.Refreshable3;

final class UserTimeListener implements Refreshable3 {

    UserTimeListener(SettingController owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.changeUserTime();
    }
    private SettingController owner;
}
