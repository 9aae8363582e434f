package wmt.common.framework;

/**
 * Told by a setting controller when the setting's state changes.
 */
public interface StateChangeSubscriber
{
    void stateChanged();
}
