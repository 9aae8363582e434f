package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;

/**
 * What a licence allows of a feature: whether it is licensed, whether the current choice is valid,
 * whether the feature is enabled and why not, and the check that tells valid values. The static
 * factories publish such filters, or what follows from them, from other sources.
 */
public final class ValidityFilter
{
    final boolean _licenced;
    final boolean _valid;
    final boolean _enabled;
    final String _reason;
    final ObjectFilter _isValid;

    public ValidityFilter(boolean licenced, boolean valid, boolean enabled, String reason, ObjectFilter isValid)
    {
        _licenced = licenced;
        _valid = valid;
        _enabled = enabled;
        _reason = reason;
        _isValid = isValid;
    }

    public final boolean isEnabled()
    {
        return _enabled;
    }

    /** Why the feature is not enabled; null when it is. */
    public final String getReason()
    {
        return _reason;
    }

    public final boolean isValid(Object value)
    {
        return _isValid.applies(value);
    }

    /** A licensed, valid and enabled filter that accepts every value, with the given reason. */
    public static ValueSource2 createTrue(String reason)
    {
        return new ConstantValue(new ValidityFilter(true, true, true, reason, new AcceptAllFilter()), (byte) 0);
    }

    public static ValueSource2 createTrue()
    {
        return createTrue(null);
    }

    /** A licensed filter that is enabled while the flag is true. */
    public static ValueSource2 createEnabled(ValueSource2 flag)
    {
        return new FunctionPublisher(new EnabledFlag(flag), flag);
    }

    /** Whether the filter's feature is enabled and its choice may be used. */
    public static ValueSource2 createBoolean(ValueSource2 filter)
    {
        return new FunctionPublisher(new EnabledFunction(filter), filter);
    }

    /** Whether the filter's feature is enabled, with the reason when it is not. */
    public static ValueSource2 createBooleanWithExplanation(ValueSource2 filter)
    {
        return new FunctionPublisher(new EnabledCheckFunction(filter), filter);
    }

    /** The check of the values the filter lets through. */
    public static ValueSource2 createInvalidFilter(ValueSource2 filter)
    {
        return new FunctionPublisher(new LicenceResultFunction(filter), filter);
    }

    /** The same filter, but accepting every value as valid. */
    public static ValueSource2 ignoreInvalid(ValueSource2 filter)
    {
        return new FunctionPublisher(new LicenceCopyFunction(filter), filter);
    }

    /** The filter, made valid or not by whether it accepts the given value. */
    public static ValueSource2 addValue(ValueSource2 filter, OperationScalar value)
    {
        return new FunctionPublisher(new LicenceMergeFunction(filter, value), filter, value);
    }

    /**
     * The unit type the filter leaves to work with: the CE port screens serve the IDU GEv3, which
     * is limited while the filter is not enabled.
     */
    public static ValueSource2 createLimitedBaseType(Scope scope, ValueSource2 filter)
    {
        ValueSource2 unit = new ConstantValue(ComponentId.IDU_GEv3, (byte) 0);
        return new FunctionPublisher(new ModeFunction(filter, unit), filter, unit);
    }

    /** Makes a licensed filter that is enabled while its flag is true. */
    private static final class EnabledFlag implements Evaluator2
    {
        private final ValueSource2 flag;

        EnabledFlag(ValueSource2 flag)
        {
            this.flag = flag;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            boolean enabled = Boolean.TRUE.equals(flag.getValue());
            return new ValidityFilter(true, true, enabled, null, new AcceptAllFilter());
        }
    }
}
