/*
 * Holds a lower and an upper Version bound, each starting as Version.EMPTY, and compares and
 * hashes instances by both bounds; getVersion and getChannelState both report the lower bound.
 */
package wmt.common.sensormodels;

import unnamed.ContextValidator;

import wmt.common.framework.Version;

public final class Range
{
    private Version minBound = Version.EMPTY;
    private Version maxBound = Version.EMPTY;

    public final void setMaxBound(final Version version)
    {
        // equals and hashCode call methods on both bounds without checking for null, so this check
        // has to run before the assignment.
        ContextValidator.requireNonNull(version);
        maxBound = version;
    }

    public final void setMinBound(final Version version)
    {
        ContextValidator.requireNonNull(version);
        minBound = version;
    }

    public final Version getMaxBound()
    {
        return maxBound;
    }

    public final Version getMinBound()
    {
        return minBound;
    }

    /**
     * The software version of the range (held as its lower bound).
     */
    public final Version getVersion()
    {
        return minBound;
    }

    /**
     * The version a channel shows for its state: the software version, as getVersion.
     */
    public final Version getChannelState()
    {
        return getVersion();
    }

    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final Range range = (Range) o;
        if (!maxBound.equals(range.maxBound))
        {
            return false;
        }
        else if (!minBound.equals(range.minBound))
        {
            return false;
        }

        return true;
    }

    public final int hashCode()
    {
        int result;
        result = minBound.hashCode();
        // The order of the bounds matters: bound hashes 1 and 2 give 29 × 1 + 2 = 31, while
        // swapped they give 29 × 2 + 1 = 59.
        result = 29 * result + maxBound.hashCode();
        return result;
    }
}
