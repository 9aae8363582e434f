package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;

/**
 * Gives the error text of the bundle's operation: the joined messages of its error state, or null
 * while it has no errors.
 */
final class ErrorMessageExtractor implements portal.publishers.Evaluator2
{
    private final PublisherBundle owner;

    ErrorMessageExtractor(PublisherBundle owner)
    {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        if (sources.length == 0)
        {
            return null;
        }
        ErrorList state = sources[0].getState();
        return state != null && state.hasErrors() ? state.joinMessages() : null;
    }
}
