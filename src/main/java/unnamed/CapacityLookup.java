/*
 * Picks a RangeValue for the current modulation and capacity from a map and subtracts an amount
 * from it. The map, the ModulationAndCapacity and the amount come from three value sources that
 * are read at each evaluation. The sources array passed to evaluate is not used.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class CapacityLookup
implements Evaluator2 {
    private ValueSource2 mapSource;
    private ValueSource2 uiSource;
    private ValueSource2 amountSource;

    CapacityLookup(ValueSource2 mapSource, ValueSource2 uiSource, ValueSource2 amountSource) {
        this.mapSource = mapSource;
        this.uiSource = uiSource;
        this.amountSource = amountSource;
    }

    @Override
    public final Object evaluate(ValueSource2[] sources) {
        // The map is keyed by the makeUnknown form of a ModulationAndCapacity, so each of the
        // three lookup keys below is normalised the same way.
        Map map = (Map)this.mapSource.getValue();
        ModulationAndCapacity modulation = (ModulationAndCapacity)this.uiSource.getValue();
        // falls back from the exact capacity to generic, then to none, then to the default range
        RangeValue rangeValue = (RangeValue)map.get(modulation.makeUnknown());
        if (rangeValue == null) {
            rangeValue = (RangeValue)map.get(modulation.getInstanceWithGenericCapacity().makeUnknown());
        }
        if (rangeValue == null) {
            rangeValue = (RangeValue)map.get(modulation.getInstanceWithoutCapacity().makeUnknown());
        }
        if (rangeValue == null) {
            rangeValue = CalcBuilders.DEFAULT_RANGE;
        }
        // The amount source must hold an IntHolder, and its value is subtracted as a BigDecimal
        // from whichever range was chosen.
        return rangeValue.subtract(((IntHolder)this.amountSource.getValue()).bigDecimalValue());
    }
}
