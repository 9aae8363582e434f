package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * Keeps named values (rules, item selections, settings) per component id in a preferences node:
 * each component id has a child node under its key, each name a child node of that, which the
 * value saves itself into and the store's loader reads back. A name that is not kept gives the
 * component's default. The store publishes the names and values kept for the component id of its
 * bound source; changeFlag fires when the program changes a store, defaultFlag when the stored
 * preferences may have been changed from outside (the main window regains focus).
 */
public final class PreferencesStore
{
    /** Fires after any store has saved, replaced or dropped an entry. */
    public static final Flag changeFlag = new Flag();

    /** Fires when the stored preferences are to be read again. */
    public static final Flag defaultFlag = new Flag();

    private final Preferences preferences;
    private final PreferenceLoader loader;
    /** The source of the component id whose entries are published. */
    ValueSource2 currentSource;
    private ValueSource2 nameList;
    private ValueSource2 entryList;
    private ValueSource2 snapshot;

    public PreferencesStore(final Preferences pPreferences, final PreferenceLoader pLoader)
    {
        this.preferences = pPreferences;
        this.loader = pLoader;
    }

    public PreferencesStore(final Preferences pPreferences, final RuleFactory pFactory)
    {
        this(pPreferences, new RuleLoader(pFactory));
    }

    public PreferencesStore(final Preferences pPreferences, final ItemSelection pDefault)
    {
        this(pPreferences, new SelectionLoader(pDefault));
    }

    /** Binds the store to the source of the component id whose entries it publishes. */
    public final void setSource(final ValueSource2 source)
    {
        this.currentSource = source;
        this.nameList = null;
        this.entryList = null;
        this.snapshot = null;
    }

    /** Same as setSource. */
    public final void bind(final ValueSource2 source)
    {
        setSource(source);
    }

    /** Same as setSource. */
    public final void bindKey(final ValueSource2 source)
    {
        setSource(source);
    }

    public final ValueSource2 getComponentSource()
    {
        return this.currentSource;
    }

    /** The names kept for the bound component id, as a list of strings. */
    public final ValueSource2 getNames()
    {
        if (this.nameList == null)
            this.nameList = new FunctionPublisher(new ValueFunction(this), this.currentSource, changeFlag, defaultFlag);
        return this.nameList;
    }

    /** The names kept for the bound component id, as getNames(). */
    public final ValueSource2 currentValue()
    {
        return getNames();
    }

    /** The names kept for the bound component id, as getNames(). */
    public final ValueSource2 entries()
    {
        return getNames();
    }

    /** The values kept under the non-empty names of the bound component id. */
    public final ValueSource2 names()
    {
        if (this.entryList == null)
            this.entryList = new FunctionPublisher(new NameListFunction(this, this.currentSource), this.currentSource, changeFlag, defaultFlag);
        return this.entryList;
    }

    /** All values kept for the bound component id. */
    public final ValueSource2 getSelection()
    {
        if (this.snapshot == null)
            this.snapshot = new OperationScalar(new OperandOperation(this, this.currentSource));
        return this.snapshot;
    }

    /** Reads the stored preferences again, so that changes made elsewhere are seen. */
    public final void load()
    {
        try
        {
            this.preferences.sync();
        }
        catch (final BackingStoreException e)
        {
            // the values read before stay
        }
    }

    /** The names kept for the component id, sorted. */
    public final List getNames(final ComponentId id)
    {
        final Preferences node = this.preferences.node(id.getKey());
        try
        {
            final String[] children = node.childrenNames();
            Arrays.sort(children);
            return new ArrayList(Arrays.asList(children));
        }
        catch (final BackingStoreException e)
        {
            return new ArrayList();
        }
    }

    /** The names kept for the component id, as getNames(ComponentId). */
    public final List getValues(final ComponentId id)
    {
        return getNames(id);
    }

    /** The values kept for the component id, in the order of their names. */
    public final List getSnapshot(final ComponentId id)
    {
        final List values = new ArrayList();
        for (final Iterator i = getNames(id).iterator(); i.hasNext();)
            values.add(load(id, (String)i.next()));
        return values;
    }

    /** The value kept under the name for the component id, or the component's default. */
    public final Object load(final ComponentId id, final String name)
    {
        final Preferences node = this.preferences.node(id.getKey());
        try
        {
            if (name != null && name.length() > 0 && node.nodeExists(name))
                return this.loader.load(node.node(name));
        }
        catch (final BackingStoreException e)
        {
            // read as not kept
        }
        return this.loader.load(id);
    }

    public final Object getEntry(final ComponentId id, final String name)
    {
        return load(id, name);
    }

    public final Object getRule(final ComponentId id, final String name)
    {
        return load(id, name);
    }

    public final Object lookup(final ComponentId id, final String name)
    {
        return load(id, name);
    }

    public final ObjectRule read(final ComponentId id, final String name)
    {
        return (ObjectRule)load(id, name);
    }

    /**
     * The name shown for a value of the component id: the preset name it is kept under in the
     * presets (component id to sorted map of name to value), else the stored name whose value
     * equals it, else the given name.
     */
    public final String getDisplayName(final ComponentId id, final Object value, final Map presets, final String otherName)
    {
        final SortedMap kept = (SortedMap)presets.get(id);
        if (kept != null)
            for (final Iterator i = kept.entrySet().iterator(); i.hasNext();)
            {
                final Map.Entry entry = (Map.Entry)i.next();
                if (entry.getValue().equals(value))
                    return (String)entry.getKey();
            }
        for (final Iterator i = getNames(id).iterator(); i.hasNext();)
        {
            final String name = (String)i.next();
            if (value.equals(load(id, name)))
                return name;
        }
        return otherName;
    }

    /** Keeps the value under the name for the component id, replacing what was kept there. */
    public final void save(final ComponentId id, final String name, final Object value)
    {
        final Preferences node = this.preferences.node(id.getKey());
        try
        {
            if (node.nodeExists(name))
                node.node(name).removeNode();
            write(value, node.node(name));
            node.flush();
        }
        catch (final BackingStoreException e)
        {
            throw new IllegalStateException("Cannot save " + name + ": " + e.getMessage());
        }
        changeFlag.apply();
    }

    /** Replaces the entry kept under the name by the value kept under the new name. */
    public final void store(final ComponentId id, final String name, final String newName, final Rule value)
    {
        remove(id, name);
        save(id, newName, value);
    }

    /** Drops the entry kept under the name for the component id. */
    public final void save(final ComponentId id, final String name)
    {
        remove(id, name);
        changeFlag.apply();
    }

    /** Drops the entry kept under the name for the component id, as save(ComponentId, String). */
    public final void rename(final ComponentId id, final String name)
    {
        save(id, name);
    }

    private void remove(final ComponentId id, final String name)
    {
        final Preferences node = this.preferences.node(id.getKey());
        try
        {
            if (name != null && name.length() > 0 && node.nodeExists(name))
            {
                node.node(name).removeNode();
                node.flush();
            }
        }
        catch (final BackingStoreException e)
        {
            throw new IllegalStateException("Cannot remove " + name + ": " + e.getMessage());
        }
    }

    /**
     * A selection is written as its keys (key0, key1 and so on); any other value saves itself
     * through its save(Preferences) method, which every rule and settings class has.
     */
    private static void write(final Object value, final Preferences node)
    {
        if (value instanceof ItemSelection)
        {
            final List keys = ((ItemSelection)value).getKeys();
            for (int i = 0; i < keys.size(); i++)
                node.put("key" + i, (String)keys.get(i));
            return;
        }
        try
        {
            value.getClass().getMethod("save", new Class[] { Preferences.class }).invoke(value, new Object[] { node });
        }
        catch (final NoSuchMethodException e)
        {
            throw new IllegalArgumentException("Cannot save " + value.getClass().getName());
        }
        catch (final IllegalAccessException e)
        {
            throw new IllegalArgumentException("Cannot save " + value.getClass().getName());
        }
        catch (final InvocationTargetException e)
        {
            throw new IllegalStateException("Cannot save " + value + ": " + e.getTargetException());
        }
    }

    /**
     * A published flag whose apply() tells its listeners that the stored values may have changed.
     */
    public static final class Flag extends PublishedValue
    {
        private int count;

        Flag()
        {
            super(ValueHolder3.boxInt(0));
        }

        public final void apply()
        {
            TransactionManager.beginTransaction();
            try
            {
                matches(ValueHolder3.boxInt(++this.count));
            }
            finally
            {
                TransactionManager.endTransaction();
            }
        }
    }

    /** Reads rules through a rule factory; a name not kept gives the unit type's default rule. */
    private static final class RuleLoader implements PreferenceLoader
    {
        private final RuleFactory factory;

        RuleLoader(final RuleFactory pFactory)
        {
            this.factory = pFactory;
        }

        public final Object load(final Preferences node)
        {
            return this.factory.load(node);
        }

        public final Object load(final ComponentId id)
        {
            return this.factory.forSpeed(id);
        }
    }

    /** Reads item selections from their keys; a name not kept gives the default selection. */
    private static final class SelectionLoader implements PreferenceLoader
    {
        private final ItemSelection selection;

        SelectionLoader(final ItemSelection pDefault)
        {
            this.selection = pDefault;
        }

        public final Object load(final Preferences node)
        {
            final List keys = new ArrayList();
            for (int i = 0; node.get("key" + i, null) != null; i++)
                keys.add(node.get("key" + i, null));
            return new NamedSelection(node.name(), keys);
        }

        public final Object load(final ComponentId id)
        {
            return this.selection;
        }
    }
}
