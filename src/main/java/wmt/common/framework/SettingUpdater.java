/*
 * Forwards a control timer setting to its SettingController. It stores the setting first, then
 * runs the state-change check, then the update, so both see the new setting.
 */
package wmt.common.framework;

final class SettingUpdater implements UpdateListener {

    public final void onUpdate(ControlTimerState setting) {
        // With assertions enabled, a setting for a different control fails here and the message
        // shows both ids.
        assert setting.getControlId().equals(owner._id)
                : (new StringBuffer()).append(setting.getControlId()).append(" != ").append(owner._id).toString();
        owner._publishedSetting = setting;
        owner.checkStateChange();
        owner.update();
    }

    private SettingUpdater(SettingController owner, byte unused) {
        this.owner = owner;
    }

    SettingUpdater(SettingController owner) {
        this(owner, (byte) 0);
    }

    private SettingController owner;
}
