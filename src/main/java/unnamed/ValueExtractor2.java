/*
 * Yields the period's minimum limit, whatever the expected sum.
 */
package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodData;

final class ValueExtractor2
    implements ValueFunction2
{
    public final double evaluate(Model modelNode, double expectedSum)
    {
        return ((PeriodData)modelNode).getMinLimit();
    }
}
