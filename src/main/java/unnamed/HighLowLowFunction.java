/*
 * Returns the low value of a HighLowValue model, ignoring the passed value.
 */
package unnamed;

import wmt.common.components.HighLowValue;
import wmt.common.components.Model;

final class HighLowLowFunction implements ValueFunction2
{
	public final double evaluate(Model model, double valueToEvaluate)
	{
		return ((HighLowValue) model).getLow();
	}
}
