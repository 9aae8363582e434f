package wmt.common.gui.views;

import portal.publishers.Evaluator2;

import unnamed.ConditionSpec;

/**
 * Combines two boolean sources into a validation result.
 */
final class ValidationCombiner implements Evaluator2
{
    private portal.publishers.ValueSource2 firstSource;
    private portal.publishers.ValueSource2 secondSource;


    /**
     * Constructor.
     */
    ValidationCombiner(
	TxRxPanel parent,
	portal.publishers.ValueSource2 s1,
	portal.publishers.ValueSource2 s2)
    {
	// save sources
	this.firstSource = s1;
	this.secondSource = s2;
    }


    /**
     * Computes a ConditionSpec based on the two input values
     */
    public final Object evaluate(portal.publishers.ValueSource2[] sources)
    {
	// Both sources must hold non-null Booleans; the fields are read and the sources argument is
	// ignored.
	if (((Boolean)firstSource.getValue()).booleanValue() &&
	    ((Boolean)secondSource.getValue()).booleanValue())
	{
	    return new ConditionSpec(true, "");
	}
	else
	{
	    // If either input is false, the result is invalid and carries the pair label as its
	    // message.
	    return new ConditionSpec(false, TxRxPanel.pairLabel);
	}
    }
}
