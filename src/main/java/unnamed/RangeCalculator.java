/*
 * Derives a RangeValue for the current modulation setting. When the type source holds ADAPTIVE_2,
 * it computes a bound through CalcBuilders.calculate for each modulation in the types list, keeps
 * the smallest or the largest, and pairs it with the fallback range's minimum. Any other type
 * yields the fallback range itself. useMin picks the smallest bound and, when no bound was found,
 * puts the fallback's maximum in its place.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.StandardType;
import syviza.definition.ModulationType;

final class RangeCalculator
implements Evaluator2 {
    private ValueSource2 typeSource;
    private ValueSource2 typesSource;
    private ValueSource2 spacingSource;
    private ValueSource2 bandwidthSource;
    private ValueSource2 modeSource;
    private boolean useMin;
    private ValueSource2 fallbackSource;

    RangeCalculator(ValueSource2 typeSource, ValueSource2 typesSource, ValueSource2 spacingSource, ValueSource2 bandwidthSource, ValueSource2 modeSource, boolean useMin, ValueSource2 fallbackSource) {
        this.typeSource = typeSource;
        this.typesSource = typesSource;
        this.spacingSource = spacingSource;
        this.bandwidthSource = bandwidthSource;
        this.modeSource = modeSource;
        this.useMin = useMin;
        this.fallbackSource = fallbackSource;
    }

    @Override
    public final Object evaluate(ValueSource2[] sources) {
        if (ModulationType.ADAPTIVE_2.equals(this.typeSource.getValue())) {
            BigDecimal bigDecimal = null;
            // The bandwidth is passed as the source itself, while spacing and mode are passed as
            // their current values, read again on each iteration.
            for (ModulationType modulationType : (List<ModulationType>)this.typesSource.getValue()) {
                BigDecimal bigDecimal2 = CalcBuilders.calculate(modulationType, (StandardType)this.spacingSource.getValue(), this.bandwidthSource, (ModulationType)this.modeSource.getValue());
                // A null first result leaves the running bound null, so the first non-null result
                // becomes the start and later nulls are skipped. Example: results null, 5 and 3
                // give 3 with useMin and 5 without it.
                if (bigDecimal == null) {
                    bigDecimal = bigDecimal2;
                    continue;
                }
                if (bigDecimal2 == null) continue;
                if (this.useMin) {
                    bigDecimal = bigDecimal.min(bigDecimal2);
                    continue;
                }
                bigDecimal = bigDecimal.max(bigDecimal2);
            }
            if (this.useMin) {
                if (bigDecimal == null) {
                    // With useMin and no bound, the result is a new range from the fallback's
                    // minimum to its maximum.
                    bigDecimal = ((RangeValue)this.fallbackSource.getValue()).getMax();
                }
                return new RangeValue(((RangeValue)this.fallbackSource.getValue()).getMin(), bigDecimal);
            }
            if (bigDecimal != null) {
                return new RangeValue(((RangeValue)this.fallbackSource.getValue()).getMin(), bigDecimal);
            }
            // Without useMin and without any bound, the fallback range object itself is returned.
            return (RangeValue)this.fallbackSource.getValue();
        }
        return (RangeValue)this.fallbackSource.getValue();
    }
}
