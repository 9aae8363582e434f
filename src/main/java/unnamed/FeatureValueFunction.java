package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.FeatureLicense;

/**
 * Yields the fixed value while the feature's licence spec is valid; otherwise the licence spec
 * itself, whose text names the feature that is missing.
 */
final class FeatureValueFunction implements Evaluator2
{
    private final ValueSource2 licence;
    private final Object value;
    private final FeatureLicense feature;

    FeatureValueFunction(ValueSource2 licence, Object value, FeatureLicense feature)
    {
        this.licence = licence;
        this.value = value;
        this.feature = feature;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        ConditionSpec spec = (ConditionSpec) licence.getValue();
        if (spec == null)
            return new ConditionSpec(false, feature.getName());
        return spec.isValid() ? value : spec;
    }
}
