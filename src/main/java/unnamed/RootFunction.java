package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Evaluates to true when the port state model's context has two sides, so that its protection
 * pairing, selection and ordering are looked up; otherwise the model's publishers fall back.
 */
final class RootFunction implements Evaluator2
{
    private final PortStateModel model;

    RootFunction(PortStateModel model)
    {
        this.model = model;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        return CalendarFormatter.toBoolean(model.context.hasSide());
    }
}
