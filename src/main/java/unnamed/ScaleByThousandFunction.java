/*
 * Divides the first source's IntHolder by an IntHolder of 1000.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ScaleByThousandFunction implements Evaluator2
{

	ScaleByThousandFunction(MultilinkSettingsPanel panel)
	{
		super();
	}

	public final Object evaluate(ValueSource2 sources[])
	{
		return ((IntHolder)sources[0].getValue()).divide(new IntHolder(1000.0D));
	}
}
