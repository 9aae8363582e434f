package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Groups items into sets keyed by integer worth, kept in ascending worth order.
 */
public final class PriorityBucketMap
{

    public final void add(int worth, Object item)
    {
        Collection members = (Collection) buckets.get(ValueHolder3.boxInt(worth));
        if (members == null)
        {
            members = new HashSet();
            buckets.put(ValueHolder3.boxInt(worth), members);
        }

        // Duplicate items in the same bucket are ignored. The same item may still sit under
        // several worths.
        if (members.contains(item))
        {
            return;
        }

        members.add(item);
    }

    public final void remove(Object someItem)
    {
        Iterator pri = buckets.values().iterator();
        while (pri.hasNext())
        {
            Collection members = (Collection) pri.next();
            boolean remd = members.remove(someItem);
            // Empty buckets are dropped so that size and iteration skip them.
            if (remd && members.isEmpty())
            {
                pri.remove();
            }
        }
    }

    /** Adds the item after those added at worth 0, so they come first. */
    public final void append(Object item)
    {
        add(1, item);
    }

    /** Removes the item from every bucket, as remove. */
    public final void remove2(Object someItem)
    {
        remove(someItem);
    }

    /** Removes the item from every bucket, as remove. */
    public final void removeListener(Object someItem)
    {
        remove(someItem);
    }

    /** Hands every item to the visitor, as forEachSafe. */
    public final void remove2(Consumer visitor)
    {
        forEachSafe(visitor);
    }

    /** Hands every item to the visitor, as forEachSafe. */
    public final void fire(Consumer visitor)
    {
        forEachSafe(visitor);
    }

    /** Hands every item to the visitor, as forEachSafe. */
    public final void post(Consumer visitor)
    {
        forEachSafe(visitor);
    }

    /** Hands every item to the visitor, as forEachSafe. */
    public final void visit(Consumer visitor)
    {
        forEachSafe(visitor);
    }

    /** Hands every item to the visitor, as forEachSafe. */
    public final void visitAll(Consumer visitor)
    {
        forEachSafe(visitor);
    }

    /**
     * Sends the event to every item, in worth order: a Consumer receives it, a Listener is told
     * that its state changed, so it reads the new selection.
     */
    public final void dispatch(SelectionChangedEvent event)
    {
        TreeMap copy = new TreeMap(buckets);
        for (Iterator pri = copy.values().iterator(); pri.hasNext();)
        {
            for (Iterator act = new ArrayList((Collection) pri.next()).iterator(); act.hasNext();)
            {
                Object item = act.next();
                if (item instanceof Consumer)
                {
                    ((Consumer) item).accept(event);
                }
                else if (item instanceof Listener)
                {
                    ((Listener) item).onStateChanged(true);
                }
            }
        }
    }

    public final void forEachSafe(Consumer diagnostic)
    {
        // Both the map and each bucket are copied, so the visitor can add or remove items during
        // the walk.
        TreeMap copy = new TreeMap(buckets);

        for (Iterator pri = copy.values().iterator(); pri.hasNext();)
        {
            Collection members = (Collection) pri.next();

            for (Iterator act = new ArrayList(members).iterator(); act
                    .hasNext();)
            {
                try
                {
                    diagnostic.accept(act.next());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts an item once for each bucket that holds it.
     */
    public final int size()
    {
        int size = 0;
        for (Iterator bucket = buckets.values().iterator(); bucket.hasNext();)
        {
            Collection b = (Collection) bucket.next();
            size += b.size();
        }
        return size;
    }

    public final String toString()
    {
        return this.getClass().getName() + ": " + buckets.toString();
    }

    private final SortedMap buckets = new TreeMap();
}
