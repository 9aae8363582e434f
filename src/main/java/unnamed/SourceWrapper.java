package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The slots of the component its source holds, as {@link Slot#slotsFor(ComponentId)} lists them;
 * no slots while the source holds no component.
 */
final class SourceWrapper implements Evaluator2
{
    private final ValueSource2 source;

    SourceWrapper(ValueSource2 source)
    {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        Object value = source.getValue();
        if (!(value instanceof ComponentId))
        {
            return new Slot[0];
        }
        return Slot.slotsFor((ComponentId) value);
    }
}
