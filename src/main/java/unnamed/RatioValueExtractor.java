/*
 * Gives a period's count as a fraction of the expected sum; for example, a count of 5 with a sum
 * of 20 gives 0.25.
 */
package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

final class RatioValueExtractor
    implements ValueFunction2
{
    public final double evaluate(Model modelNode, double expectedSum)
    {
        return ((PeriodData)modelNode).getCount() / expectedSum;
    }

}
