package unnamed;

/**
 * Two decimal ranges held side by side, such as the ranges of the first and the second column of
 * a pair; <code>true</code> selects the first and <code>false</code> the second.
 */
public interface Interval
{
    DecimalRange getRange(boolean first);
}
