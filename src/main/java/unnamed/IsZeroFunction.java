/*
 * Reports whether the first source's number is zero; a null value gives false.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

public final class IsZeroFunction implements Evaluator2 {
	public Object evaluate(ValueSource2[] aSources) {
		boolean bEquals = false;
		// intValue truncates, so a value of 0.7 counts as zero.
		if (aSources[0].getValue() != null)
			bEquals = (((Number)aSources[0].getValue()).intValue() == 0);

		return CalendarFormatter.toBoolean(bEquals);			
	}
}
