package wmt.common.app;

/**
 * Told by AppPreferences when a preference changes; the key is null when all of them changed.
 */
public interface PreferenceListener
{
    void apply(PreferenceKey key);
}
