package unnamed;

import java.math.BigDecimal;

import portal.publishers.ValueSource2;
import syviza.definition.ModulationType;
import wmt.common.framework.LinkConfig;

/**
 * The value a modulation is tested against its threshold with: the maximum power of the
 * modulation under the reference (mask) modulation, looked up in the unit's adaptive modulation
 * maximum power table for the link's standard, as CalcBuilders.calculate does.
 */
public final class ThresholdCalculator {

    private ThresholdCalculator() {
    }

    /**
     * The maximum power of the operational modulation with the reference modulation as its mask;
     * null when the table has no entry for them. A missing configuration counts as a link of
     * unknown standard.
     */
    public static BigDecimal compute(ModulationType operational, LinkConfig config, ValueSource2 table, ModulationType reference) {
        return CalcBuilders.calculate(operational, config == null ? null : config.getStandard(), table, reference);
    }
}
