package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Converts a value counted in millionths into whole units, so 5000000 gives 5.
 */
public final class MicrosFunction implements Evaluator2
{

	/**
	 * Only the first source is used; its value must be an IntHolder.
	 */
	public final Object evaluate(ValueSource2 sources[])
	{
		return ((IntHolder)sources[0].getValue()).divide(new IntHolder(1E06));
	}
}
