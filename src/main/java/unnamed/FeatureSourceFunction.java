package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Yields the source's value while the licence spec is valid; otherwise the licence spec itself,
 * so the reason why the feature is unavailable is shown instead.
 */
final class FeatureSourceFunction implements Evaluator2
{
    private final ValueSource2 source;
    private final ValueSource2 licence;

    FeatureSourceFunction(ValueSource2 source, ValueSource2 licence)
    {
        this.source = source;
        this.licence = licence;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        ConditionSpec spec = (ConditionSpec) licence.getValue();
        if (spec != null && !spec.isValid())
            return spec;
        return source.getValue();
    }
}
