/*
 * Returns the minimum of a PeriodRslData model, ignoring the passed value.
 */
package unnamed;

import wmt.common.components.Model;
import wmt.common.components.PeriodRslData;

final class PeriodMinFunction implements ValueFunction2
{
	public final double evaluate(Model model, double valueToEvaluate)
	{
		return ((PeriodRslData) model).getMin();
	}
}
