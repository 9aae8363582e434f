/*
 * Ignores the evaluator input and reads its status and value sources directly; the matching states
 * are OFF and OFF_ALT.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LedPanelStatus;

/**
 Publishes the value only for the two matching states, otherwise -1.
 */
final class ValueOrDefaultFunction implements Evaluator2
{
	private ValueSource2 statusSource;
    private ValueSource2 valueSource;

    ValueOrDefaultFunction(final ContextResolver $parent, ValueSource2 $status, final ValueSource2 $value)
    {
    	statusSource = $status;
    	valueSource = $value;
    }

    @Override
	public final Object evaluate(final ValueSource2[] $input)
    {
    	if (this.statusSource.getValue() == LedPanelStatus.OFF || this.statusSource.getValue() == LedPanelStatus.OFF_ALT)
    	{
    		// The value must be a Number or null; a null is passed through unchanged.
    		return (Number)this.valueSource.getValue();
    	}
    	return ValueHolder3.boxInt(-1);
    }
}
