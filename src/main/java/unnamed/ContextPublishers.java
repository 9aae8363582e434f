package unnamed;

import java.util.ArrayList;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * The contexts of a scope's slot model as a published list of ContextIds, in the model's order.
 */
final class ContextPublishers
{
    private ContextPublishers()
    {
    }

    /** The known components of the scope's slot model; follows the model's changes. */
    static ValueSource2 contexts(Scope scope)
    {
        Factories factories = Factories.forScope(scope);
        return new FunctionPublisher(new KnownContexts(factories), factories);
    }

    /** Lists the known components of a slot model. */
    private static final class KnownContexts implements Evaluator2
    {
        private final Factories model;

        KnownContexts(Factories model)
        {
            this.model = model;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            return new ArrayList(model.getKnownComponents());
        }
    }
}
