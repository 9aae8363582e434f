/*
 * Evaluator that ignores its sources and returns the primary or the secondary entry of a slot map
 * built from the scope's framework. Primary is chosen only when the flag slot's protection level
 * is PRIMARY.
 */
package portal.publishers;

import wmt.common.components.ProtectionLevel;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.SlotProtectionManager;

final class PrimaryCheckEvaluator implements Evaluator2
{
	private Slot primaryFlag;
	private SlotProtectionManager evaluator;
	private Scope source;
	
	/**
	 * The SlotProtectionManager argument named source is kept in evaluator, and the Scope argument
	 * named evaluator is kept in source.
	 */
	PrimaryCheckEvaluator(Slot primaryFlag, SlotProtectionManager source, Scope evaluator)
	{
		this.primaryFlag = primaryFlag;
		this.evaluator = source;
		this.source = evaluator;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		if(primaryFlag.getProtectionLevel() == ProtectionLevel.PRIMARY)
			return evaluator.createSlotMap(source.getFramework()).getPrimary();
		else
			return evaluator.createSlotMap(source.getFramework()).getSecondary();
	}
}
