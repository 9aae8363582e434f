package wmt.common.framework;

/**
 * What a settings model is built from: the component specification that names the settings and
 * the key that their command writes under.
 */
public interface SettingsContext
{
}
