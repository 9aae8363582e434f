/*
 * Evaluator that ignores its sources array and picks a target from the operation kind held by a
 * value source.
 */
package portal.publishers;

import unnamed.OperationKind;
import unnamed.Scope;
import unnamed.SlotProtectionManager;

final class SwitchOnValueEvaluator implements Evaluator2
{
	private ValueSource2 value;
	private SlotProtectionManager evaluator;
	private Scope source;
	
	SwitchOnValueEvaluator(ValueSource2 value, SlotProtectionManager source, Scope evaluator)
	{
		this.value = value;
		this.evaluator = source;
		this.source = evaluator;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		// Code 1 returns the slot map's primary, code 2 its secondary, and any other code the
		// scope's framework itself. The value must be a non-null OperationKind.
		switch(((OperationKind)value.getValue()).getCode())
		{
			case 1:
				return evaluator.createSlotMap(source.getFramework()).getPrimary();
			case 2:
				return evaluator.createSlotMap(source.getFramework()).getSecondary();
			default:
				return source.getFramework();
		}
	}
}
