package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * True while any of the sources holds true: the summary over every slot's series is enabled
 * when one of them is. The order of the sources does not matter.
 */
final class AggregateFunction implements Evaluator2
{
	public final Object evaluate(final ValueSource2[] sources)
	{
		for (int i = 0; i < sources.length; i++)
		{
			if (Boolean.TRUE.equals(sources[i].getValue()))
			{
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
}
