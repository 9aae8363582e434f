package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * How PublisherCombiner.combine merges a source with the one relayed for it. STANDARD publishes
 * the base value while it is there and not null, and the relayed value otherwise; the result
 * follows both sources.
 */
public final class CombineStrategy
{
    public static final CombineStrategy STANDARD = new CombineStrategy();

    private CombineStrategy()
    {
    }

    /** The merged publisher of the base and relayed sources. */
    final ValueSource2 combine(final ValueSource2 base, final ValueSource2 relayed)
    {
        return new FunctionPublisher(new FallbackFunction(relayed, base), base, relayed);
    }
}
