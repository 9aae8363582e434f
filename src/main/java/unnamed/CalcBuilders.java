package unnamed;

import java.math.BigDecimal;
import java.util.Map;

import portal.publishers.FunctionPublisher;
import portal.publishers.NumberPublishers;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.FeatureLicense;
import syviza.definition.HighPowerDefinitions;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import wmt.common.framework.StandardType;

/**
 * Builds the value sources of a link's power settings: the transmit power and its ranges, the
 * ATPC limits, the splitter loss of a protected pair, the high power licence of the ODU and the
 * number of high power ODUs in use against the number licensed. Powers and losses are read in
 * tenths and published with one decimal.
 */
public final class CalcBuilders {

    /** The range used when nothing limits a value: both ends open, as ValueMapper leaves them. */
    public static final RangeValue DEFAULT_RANGE = new RangeValue(ValueMapper.toDecimal(null, true), ValueMapper.toDecimal(null, false));

    /** The high power licences, by the number of ODUs each allows (index 0 allows one). */
    private static final FeatureLicense[] HIGH_POWER_LICENCES = new FeatureLicense[] {
        FeatureLicense.ODU_600_HIGH_POWER_1ODU, FeatureLicense.ODU_600_HIGH_POWER_2ODU,
        FeatureLicense.ODU_600_HIGH_POWER_3ODU, FeatureLicense.ODU_600_HIGH_POWER_4ODU,
        FeatureLicense.ODU_600_HIGH_POWER_5ODU, FeatureLicense.ODU_600_HIGH_POWER_6ODU
    };

    private CalcBuilders() {
    }

    /** A setting of the RF unit of the scope, with one decimal. */
    private static ValueSource2 decimal(Scope scope, syviza.definition.ObjectDef field) {
        return NumberPublishers.scaled(scope.withWrapper().queryFirst(field), 1);
    }

    /** The transmit power the unit is set to, in dBm. */
    public static ValueSource2 txPower(Scope scope) {
        return decimal(scope, MibDefinitions.rfConfigPowerSet);
    }

    /** The step the power settings are changed in (the power spinners' step), in dB. */
    public static ValueSource2 txPowerEditable(Scope scope) {
        return decimal(scope, MibDefinitions.rfConfigPowerSetStepSize);
    }

    /**
     * The range of the transmit power: the unit's lower and upper limits. The report is the
     * caller's model; the limits are the unit's own.
     */
    public static Object forModel(Scope scope, ReportTableModel model) {
        ValueSource2 lower = decimal(scope, MibDefinitions.primaryLower);
        ValueSource2 upper = decimal(scope, MibDefinitions.primaryUpper);
        return new FunctionPublisher(new RangeOf(lower, upper), lower, upper);
    }

    /** The range of the ATPC maximum power: from the ATPC minimum power to the unit's upper limit. */
    public static Object getAttribute(Scope scope, ReportTableModel model) {
        ValueSource2 lower = decimal(scope, MibDefinitions.rfConfigATPCMinimumPower);
        ValueSource2 upper = decimal(scope, MibDefinitions.primaryUpper);
        return new FunctionPublisher(new RangeOf(lower, upper), lower, upper);
    }

    /** The range of the ATPC minimum power: from the unit's lower limit to the ATPC maximum power. */
    public static Object getAttributeFilter(Scope scope, ReportTableModel model) {
        ValueSource2 lower = decimal(scope, MibDefinitions.primaryLower);
        ValueSource2 upper = decimal(scope, MibDefinitions.rfConfigATPCMaximumPower);
        return new FunctionPublisher(new RangeOf(lower, upper), lower, upper);
    }

    /** The RF splitter loss of this side of a protected pair, in dB. */
    public static Object forScope(Scope scope) {
        return NumberPublishers.scaled(scope.queryFirst(scope.isPrimary() ? MibDefinitions.protConfigPrimaryRfSplitterLoss : MibDefinitions.protConfigSecondaryRfSplitterLoss), 1);
    }

    /** Whether a protected pair shows its link status: while its protection is enabled. */
    public static Object getItemValue(Scope scope) {
        return scope.queryFirst(MibDefinitions.protConfigEnabled);
    }

    /** Whether a single link shows its link status: while the unit reports its mute state. */
    public static Object getDefaultValue(Scope scope) {
        ValueSource2 mute = scope.withWrapper().queryFirst(MibDefinitions.MUTE);
        return new FunctionPublisher(new HasValue(mute), mute);
    }

    /** The unit's ATPC setting. */
    public static ValueSource2 getPublisher(Scope scope) {
        return scope.withWrapper().queryFirst(MibDefinitions.rfConfigATPCEnabled);
    }

    /** The joined state of the report model of the scope. */
    public static ValueSource2 buildPublisher(Scope scope) {
        return new ReportTableModel(scope).getCachedState();
    }

    /** The model of one member of the report's context. */
    static ValueSource2 createModel(Scope scope, ReportTableModel model) {
        return model.createModel(scope);
    }

    /**
     * The maximum power of one operational modulation, looked up in the adaptive modulation
     * maximum power table that the source publishes (a map keyed by EtsiConfig); null when the
     * table has no entry for the standard, mask and modulation.
     */
    public static BigDecimal calculate(ModulationType operational, StandardType standard, ValueSource2 table, ModulationType mask) {
        Map powers = (Map) table.getValue();
        Object power = powers == null ? null : powers.get(new EtsiConfig(StandardType.etsi.equals(standard), mask, operational));
        if (power instanceof IntHolder)
            return ((IntHolder) power).bigDecimalValue();
        return (BigDecimal) power;
    }

    /** Whether the ODU of the scope's slot uses the high power licence; it may be written. */
    public static ValueSource2 highPowerLicence(Scope scope) {
        return scope.rootScope().queryWith(HighPowerDefinitions.highPowerSlots, new DottedValue(scope.getFramework().getSlotNumber()));
    }

    /** Whether the RF unit of the scope can run at high power. */
    public static ValueSource2 highPowerLicenceSupported(Scope scope) {
        ValueSource2 capability = scope.withWrapper().queryFirst(HighPowerDefinitions.highPowerCapability);
        return new FunctionPublisher(new NonZero(capability), capability);
    }

    /** The number of ODUs that use high power. */
    public static ValueSource2 statusValue(Scope scope) {
        Table slots = scope.rootScope().queryList(new syviza.definition.ObjectDef[] {HighPowerDefinitions.highPowerSlots});
        return new FunctionPublisher(new TrueCount(slots), slots);
    }

    /** The number of ODUs the terminal's high power licences allow: the largest one held. */
    public static ValueSource2 statusOverride(Scope scope) {
        PublisherBuilder licences = new PublisherBuilder(scope);
        ValueSource2[] flags = new ValueSource2[HIGH_POWER_LICENCES.length];
        for (int i = 0; i < flags.length; i++)
            flags[i] = licences.publisherFor(HIGH_POWER_LICENCES[i]);
        return new FunctionPublisher(flags, new LicensedCount());
    }

    /**
     * Whether the high power setting may be changed: the unit can run at high power, and the ODU
     * uses it already or fewer ODUs use it than are licensed.
     */
    public static ValueSource2 highPowerLicenceEnabled(Scope scope) {
        ValueSource2 supported = highPowerLicenceSupported(scope);
        ValueSource2 inUse = highPowerLicence(scope);
        ValueSource2 used = statusValue(scope);
        ValueSource2 licensed = statusOverride(scope);
        return new FunctionPublisher(new LicenceFree(supported, inUse, used, licensed), supported, inUse, used, licensed);
    }

    /** The range between two decimal values; a missing end is left open. */
    static final class RangeOf implements portal.publishers.Evaluator2 {
        private final ValueSource2 lower;
        private final ValueSource2 upper;

        RangeOf(ValueSource2 lower, ValueSource2 upper) {
            this.lower = lower;
            this.upper = upper;
        }

        public final Object evaluate(ValueSource2[] sources) {
            return new RangeValue(ValueMapper.toDecimal((IntHolder) lower.getValue(), true), ValueMapper.toDecimal((IntHolder) upper.getValue(), false));
        }
    }

    /** Whether a source holds a value. */
    static final class HasValue implements portal.publishers.Evaluator2 {
        private final ValueSource2 source;

        HasValue(ValueSource2 source) {
            this.source = source;
        }

        public final Object evaluate(ValueSource2[] sources) {
            return BooleanBox.valueOf(source.hasValue() && source.getValue() != null);
        }
    }

    /** Whether a number is other than zero; a missing number counts as zero. */
    static final class NonZero implements portal.publishers.Evaluator2 {
        private final ValueSource2 source;

        NonZero(ValueSource2 source) {
            this.source = source;
        }

        public final Object evaluate(ValueSource2[] sources) {
            Object value = source.getValue();
            return BooleanBox.valueOf(value instanceof Number && ((Number) value).intValue() != 0);
        }
    }

    /** The number of rows of a one-column table whose value is true. */
    static final class TrueCount implements portal.publishers.Evaluator2 {
        private final Table table;

        TrueCount(Table table) {
            this.table = table;
        }

        public final Object evaluate(ValueSource2[] sources) {
            int count = 0;
            for (int i = 0; i < table.getRowCount(); i++)
                if (Boolean.TRUE.equals(table.getValue(i, HighPowerDefinitions.highPowerSlots)))
                    count++;
            return new IntHolder(count);
        }
    }

    /** The number of ODUs of the largest licence whose flag is set, in HIGH_POWER_LICENCES order. */
    static final class LicensedCount implements portal.publishers.Evaluator2 {
        public final Object evaluate(ValueSource2[] flags) {
            int count = 0;
            for (int i = 0; i < flags.length; i++)
                if (Boolean.TRUE.equals(flags[i].getValue()))
                    count = i + 1;
            return new IntHolder(count);
        }
    }

    /** Whether one more ODU may take up, or this one give up, the high power licence. */
    static final class LicenceFree implements portal.publishers.Evaluator2 {
        private final ValueSource2 supported;
        private final ValueSource2 inUse;
        private final ValueSource2 used;
        private final ValueSource2 licensed;

        LicenceFree(ValueSource2 supported, ValueSource2 inUse, ValueSource2 used, ValueSource2 licensed) {
            this.supported = supported;
            this.inUse = inUse;
            this.used = used;
            this.licensed = licensed;
        }

        public final Object evaluate(ValueSource2[] sources) {
            if (!Boolean.TRUE.equals(supported.getValue()))
                return BooleanBox.valueOf(false);
            if (Boolean.TRUE.equals(inUse.getValue()))
                return BooleanBox.valueOf(true);
            IntHolder usedCount = (IntHolder) used.getValue();
            IntHolder licensedCount = (IntHolder) licensed.getValue();
            return BooleanBox.valueOf(usedCount != null && licensedCount != null && usedCount.intValue() < licensedCount.intValue());
        }
    }
}
