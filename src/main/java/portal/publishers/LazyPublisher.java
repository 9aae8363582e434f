/*
 * Publishes the result of an evaluator and keeps it current by listening to whatever the
 * evaluation read. refresh runs the evaluator with a DependencyContext that records the
 * dependencies, then stores or clears the result and prunes the cache. It then rebinds the tracker
 * to the recorded dependencies with an ActionRunner listener. The constructor does not evaluate;
 * the first attach on an inactive tracker runs refresh.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Factories;
import unnamed.DescribedNode;
import unnamed.PublisherFactory2;
import unnamed.Refreshable3;
import unnamed.ObjectFilter;
import unnamed.Scope;
import wmt.common.app.AppException;

public final class LazyPublisher
    implements DescribedNode, ValueSource2
{

    private final PublishedValue tracker = new PublishedValue();
    private final Evaluator source;
    /**
     * Package-visible; refresh keeps only entries whose values were among the dependencies of the
     * latest evaluation.
     */
    final Map cache = new HashMap();
    private final Refreshable3 listener = new ActionRunner(this);

    public LazyPublisher(Evaluator cascadeSource)
    {
        source = cascadeSource;
    }

    // re-evaluates the source, drops cached entries no longer depended on and rebinds to the new dependencies
    final void refresh()
    {
        List dependencies = new ArrayList();
        Object result = null;
        try
        {
            result = source.evaluate(new DependencyContext(this, dependencies));
        }
        catch(AppException e) { }
        // Obsolete keys are gathered first and removed afterwards, because removing from a HashMap
        // while iterating its key set throws ConcurrentModificationException.
        Set obsolete = new HashSet();
        for(Iterator iterator = cache.keySet().iterator(); iterator.hasNext();)
        {
            Object key = iterator.next();
            if(!dependencies.contains(cache.get(key)))
                obsolete.add(key);
        }

        for(Iterator iterator = obsolete.iterator(); iterator.hasNext();)
            cache.remove(iterator.next());

        if(result == null)
            tracker.clear();
        else
            tracker.matches(result);
        tracker.bindArray((Observable[])dependencies.toArray(new Observable[0]), listener);
    }

    public final Object getValue()
    {
        return tracker.getValue();
    }

    public final boolean matches(Object value)
    {
        throw new UnsupportedOperationException();
    }

    public final ErrorList getState()
    {
        return tracker.getState();
    }

    public final boolean isEditable()
    {
        return tracker.isEditable();
    }

    public final boolean isVisible()
    {
        return tracker.isVisible();
    }

    public final void attach(Refreshable3 callback)
    {
        // Read before attaching, so only an attach that finds the tracker inactive starts an
        // evaluation.
        boolean initialize = !tracker.isActive();
        tracker.attach(callback);
        if(initialize)
            refresh();
    }

    public final boolean isActive()
    {
        return tracker.isActive();
    }

    public final void detach(Refreshable3 callback)
    {
        tracker.detach(callback);
    }

    public final Object[] getChildren()
    {
        return tracker.getChildren();
    }

    public final String getDescription()
    {
        // The class name is followed directly by the source's string, with no separator.
        return (new StringBuffer()).append("LazyPublisher").append(source).toString();
    }

    public static ValueSource2 create(Scope root, ValueResolver repository, ObjectFilter filter)
    {
        // The evaluator is a ParameterMapper over a publisher for the root scope, that scope's
        // factories, the filter and the repository.
        ValueSource2 root2 = PublisherFactory2.createPublisher(root);
        Factories peers = Factories.forScope(root);
        return new LazyPublisher(new ParameterMapper(root2, peers, filter, repository, root));
    }

}
