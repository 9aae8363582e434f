package wmt.common.gui.views;

/**
 *  An immutable, end-exclusive integer interval ([inclusive, exclusive)).
 **/
public final class Interval
{
    /** The empty interval. */
    public static Interval EMPTY = new Interval();

    private final int start;

    private final int end;


    /** Constructor for the Interval object */
    private Interval()
    {
        start = 0;
        end = 0;
    }


    /**
     *  Constructor for the Interval object
     *
     *@param  _start  The _start of the interval
     *@param  _end    The _end of the interval
     */
    public Interval(int _start, int _end)
    {
        // A start at or past the end yields a one-wide interval, e.g. (5, 3) gives [5,6). Only
        // EMPTY has zero length.
        if (_start < _end)
        {
            this.start = _start;
            this.end = _end;
        }
        else
        {
            this.start = _start;
            this.end = this.start + 1;
        }
    }


    /**
     *  Returns the start of this interval.
     *
     *@return    the start of this interval.
     */
    public final int getStart()
    {
        return start;
    }


    /**
     *  Returns the end of this interval.
     *
     *@return    the end of this interval.
     */
    public final int getEnd()
    {
        return end;
    }


    /**
     *  Returns the length of this interval.
     *
     *@return    the length of this interval.
     */
    public final int length()
    {
        return end - start;
    }


    /**
     *  Returns <code>true</code> if this interval is not <code>EMPTY</code>.
     *
     *@return    <code>true</code> if this interval is not <code>EMPTY</code>.
     */
    public final boolean isNonEmpty()
    {
        // Emptiness is identity with EMPTY, not zero length; the constructor cannot make a second
        // zero-length interval.
        return this != EMPTY;
    }


    /**
     *  Returns <code>true</code> if this interval is set, that is not
     *  <code>EMPTY</code>.
     *
     *@return    <code>true</code> if this interval is not <code>EMPTY</code>.
     */
    public final boolean isDefined()
    {
        return isNonEmpty();
    }


    /**
     *  Returns <code>true</code> if this interval is valid, that is not
     *  <code>EMPTY</code>.
     *
     *@return    <code>true</code> if this interval is not <code>EMPTY</code>.
     */
    public final boolean isValid()
    {
        return isNonEmpty();
    }


    /**
     *  Compares this interval for equality with another Object.
     *
     *@param  o                       the other object.
     *@return                         <code>true</code> if the bounds of the
     *      intervals are equal.
     */
    public final boolean equals(Object o)
    {
        if (!(o instanceof Interval))
            return false;
        Interval other = (Interval)o;
        if (this != other &&
            (this.start != other.start || this.end != other.end))
            return false;
        return true;
    }

    /**
     *  Returns a debug string representing this interval.
     *
     *@return    a debug string representing this interval.
     */
    public final String toString()
    {
        return "[" + start + "," + end + ")";
    }


    /**
     *  Return the intersection of this interval with another.
     *
     *@param  other  the other interval.
     *@return        the intersection, <code>EMPTY</code> if none.
     */
    public final Interval intersect(Interval other)
    {
        if (other.isNonEmpty() && this.isNonEmpty())
        {
            int rStart = Math.max(start, other.start);
            int rEnd = Math.min(end, other.end);
            // Overlap without touching is required; [0,3) and [3,5) give EMPTY.
            if (rStart < rEnd)
                return new Interval(rStart, rEnd);
            else
                return Interval.EMPTY;
        }
        return Interval.EMPTY;
    }


    /**
     *  Clips this interval to a range.
     *
     *@param  rangeStart  the min of the range.
     *@param  rangeEnd    the max of the range.
     *@return             the clipped interval.
     */
    public final Interval clip(int rangeStart, int rangeEnd)
    {
        if (!this.isNonEmpty())
            return Interval.EMPTY;
        // An inverted or zero range is widened to one unit starting at rangeStart.
        if (rangeStart >= rangeEnd)
            rangeEnd = rangeStart + 1;
        // The result is kept at least one unit wide inside the range. For example, [10,20) clipped
        // to (0,5) gives [4,5).
        return new Interval(
            Math.min(Math.max(this.start, rangeStart), rangeEnd - 1),
            Math.max(Math.min(this.end, rangeEnd), rangeStart + 1));
    }
}
