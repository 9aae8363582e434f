package wmt.common.framework;

/**
 * Told by a setting controller when the user changes the setting.
 */
public interface UserChangeSubscriber
{
    void userChanged();
}
