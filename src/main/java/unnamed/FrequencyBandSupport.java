package unnamed;

/**
 * The bounds of the Tx/Rx spacing a frequency of a band may lie at, from the band's minimum and
 * maximum spacing: spacings given as negative values run the other way, so their bounds are the
 * negated maximum and minimum. With either spacing unset there is no bound.
 */
final class FrequencyBandSupport
{
    private FrequencyBandSupport()
    {
    }

    /** The lower bound of the spacing. */
    static IntHolder thresholdValue(FrequencyBandType type, IntHolder low, IntHolder high)
    {
        if (low == null || high == null)
        {
            return null;
        }
        return PublisherFactory14.lowerBound(modeOf(high), low, high);
    }

    /** The upper bound of the spacing. */
    static IntHolder rangeValue(FrequencyBandType type, IntHolder low, IntHolder high)
    {
        if (low == null || high == null)
        {
            return null;
        }
        return PublisherFactory14.upperBound(modeOf(high), low, high);
    }

    private static SignMode modeOf(IntHolder high)
    {
        return high.compareTo(IntHolder.ZERO) < 0 ? SignMode.NEGATED : SignMode.PLAIN;
    }
}
