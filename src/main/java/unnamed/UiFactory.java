/*
 * Builds a ModulationAndCapacity from the current mode, spacing and bandwidth. For the ADAPTIVE
 * and ADAPTIVE_2 modes, the modulation comes from another source chosen by useFirst. For any other
 * mode, the mode value itself is the modulation. All sources are read anew on each evaluation.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.StandardType;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

final class UiFactory
implements Evaluator2 {
    private ValueSource2 modeSource;
    private boolean useFirst;
    private ValueSource2 firstSource;
    private ValueSource2 spacingSource;
    private ValueSource2 bandwidthSource;
    private ValueSource2 secondSource;
    private ValueSource2 fallbackSource;

    UiFactory(ValueSource2 modeSource, boolean useFirst, ValueSource2 firstSource, ValueSource2 spacingSource, ValueSource2 bandwidthSource, ValueSource2 secondSource, ValueSource2 fallbackSource) {
        this.modeSource = modeSource;
        this.useFirst = useFirst;
        this.firstSource = firstSource;
        this.spacingSource = spacingSource;
        this.bandwidthSource = bandwidthSource;
        this.secondSource = secondSource;
        this.fallbackSource = fallbackSource;
    }

    @Override
    public final Object evaluate(ValueSource2[] sources) {
        ModulationAndCapacity modulationAndCapacity;
        // Example: with useFirst false, ADAPTIVE takes secondSource and ADAPTIVE_2 takes
        // fallbackSource; with useFirst true, both take firstSource. The mode source is read again
        // for each comparison.
        if (ModulationType.ADAPTIVE.equals(this.modeSource.getValue())) {
            if (this.useFirst) {
                modulationAndCapacity = new ModulationAndCapacity((ModulationType)this.firstSource.getValue(), (StandardType)this.spacingSource.getValue(), (CapacityType)this.bandwidthSource.getValue());
            } else {
                modulationAndCapacity = new ModulationAndCapacity((ModulationType)this.secondSource.getValue(), (StandardType)this.spacingSource.getValue(), (CapacityType)this.bandwidthSource.getValue());
            }
        } else if (ModulationType.ADAPTIVE_2.equals(this.modeSource.getValue())) {
            if (this.useFirst) {
                modulationAndCapacity = new ModulationAndCapacity((ModulationType)this.firstSource.getValue(), (StandardType)this.spacingSource.getValue(), (CapacityType)this.bandwidthSource.getValue());
            } else {
                modulationAndCapacity = new ModulationAndCapacity((ModulationType)this.fallbackSource.getValue(), (StandardType)this.spacingSource.getValue(), (CapacityType)this.bandwidthSource.getValue());
            }
        } else {
            // The mode value is used directly as the modulation, so it must be a ModulationType or
            // the cast fails.
            return new ModulationAndCapacity((ModulationType)this.modeSource.getValue(), (StandardType)this.spacingSource.getValue(), (CapacityType)this.bandwidthSource.getValue());
        }
        return modulationAndCapacity;
    }
}
