package wmt.common.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Observable;

import unnamed.Refreshable3;

/**
 * Tells its observers when one preference changes (or all of them do); made without a key, it
 * tells them of every change. It registers with
 * AppPreferences on its first observer and stays registered; with no observers a change is
 * ignored.
 */
public final class PreferenceSource implements Observable, PreferenceListener
{
    private final PreferenceKey key;
    private final List observers = new ArrayList();
    private boolean registered;

    public PreferenceSource()
    {
        this(null);
    }

    public PreferenceSource(final PreferenceKey key)
    {
        super();
        this.key = key;
    }

    public final synchronized void attach(final Refreshable3 m)
    {
        if (!this.registered)
        {
            AppPreferences.addListener(this);
            this.registered = true;
        }
        this.observers.add(m);
    }

    public final synchronized void detach(final Refreshable3 m)
    {
        this.observers.remove(m);
    }

    public final synchronized boolean isActive()
    {
        return !this.observers.isEmpty();
    }

    public final void apply(final PreferenceKey changed)
    {
        if (changed != null && this.key != null && !changed.equals(this.key))
        {
            return;
        }
        Object[] targets;
        synchronized (this)
        {
            targets = this.observers.toArray();
        }
        for (int i = 0; i < targets.length; i++)
        {
            ((Refreshable3)targets[i]).getSources();
        }
    }
}
