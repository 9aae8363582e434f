package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The slot its source holds, without its protection; null while the source holds no slot.
 */
final class SourceMapper implements Evaluator2
{
    private final ValueSource2 source;

    SourceMapper(ValueSource2 source)
    {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        Object value = source.getValue();
        return value instanceof Slot ? ((Slot) value).withoutProtection() : null;
    }
}
