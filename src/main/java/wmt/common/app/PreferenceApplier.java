/*
 * Calls apply with its fixed key on each accepted object, which must be a PreferenceListener or
 * the cast fails.
 */
package wmt.common.app;

import unnamed.Consumer;

final class PreferenceApplier
implements Consumer
{
    private PreferenceKey key;

    PreferenceApplier(final PreferenceKey key)
    {
        super();
        this.key = key;
    }

    public final void accept(final Object accepted)
    {
        ((PreferenceListener)accepted).apply(this.key);
    }
}
