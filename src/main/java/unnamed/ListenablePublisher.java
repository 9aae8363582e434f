/*
 * Exposes a value source whose state comes from a PublishedValue bound to a wrapped source. The
 * create factory chooses the wrapper only for multi scopes: the wrapped source is the filtered
 * source built for the scope and flag. Single scopes get the evaluator's result directly. The
 * getters and listener calls all delegate to the shared changeNotifier, while matches goes to
 * filteredSource.
 */
package unnamed;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

// Source that follows another source through a shared value.
public final class ListenablePublisher implements ValueSource2
{
    final PublishedValue changeNotifier;
    final ValueSource2 source;
    ValueSource2 filteredSource;
    wmt.common.framework.ContextId ownerRef;
    final Refreshable3 sourceListener;
    final Refreshable3 valueListener;
    final Scope context;
    final ValueEvaluator factory;

    private ListenablePublisher(boolean flag, Scope scope, ValueEvaluator evaluator)
    {
        // Builds the filtered source for the scope and flag first, then hands it to the main
        // constructor as the wrapped source.
        this(SlotProtectionManager.createFilteredSource(scope, flag), scope, evaluator);
    }

    private ListenablePublisher(ValueSource2 source2, Scope scope, ValueEvaluator evaluator)
    {
        changeNotifier = new PublishedValue();
        // Both refreshers are created before bind, so valueListener already exists when the
        // notifier is bound to the source.
        sourceListener = new ValueRefresher(this);
        valueListener = new PublisherRefresher(this);
        source = source2;
        context = scope;
        factory = evaluator;
        // From here on, the notifier's value, editability and state follow the wrapped source.
        changeNotifier.bind(source, valueListener);
    }

    public final boolean isEditable()
    {
        return changeNotifier.isEditable();
    }

    public final boolean isVisible()
    {
        return changeNotifier.anyBusy();
    }

    public final portal.publishers.ErrorList getState()
    {
        return changeNotifier.getState();
    }

    public final void attach(Refreshable3 listener)
    {
        changeNotifier.attach(listener);
    }

    public final void detach(Refreshable3 listener)
    {
        changeNotifier.detach(listener);
    }

    public final boolean isActive()
    {
        return changeNotifier.isActive();
    }

    public final Object getValue()
    {
        return changeNotifier.getValue();
    }

    public final boolean matches(Object obj)
    {
        return filteredSource.matches(obj);
    }

    public static ValueSource2 create(Scope scope, boolean flag, ValueEvaluator evaluator)
    {
        if(scope.isMulti())
            return new ListenablePublisher(flag, scope, evaluator);
        else
            return (ValueSource2)evaluator.evaluate(scope);
    }
}
